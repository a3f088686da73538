// Stand-in for GPUImage's filter base class: OpenGL ES can't run here, so a filter draws nothing.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
