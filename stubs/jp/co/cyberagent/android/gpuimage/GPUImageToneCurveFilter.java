// Stand-in for GPUImage's tone curve filter: OpenGL ES can't run here, so it draws nothing; it has no values to keep.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageToneCurveFilter extends GPUImageFilter {
}
