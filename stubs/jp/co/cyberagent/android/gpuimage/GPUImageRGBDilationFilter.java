// Stand-in for GPUImage's RGB dilation filter: OpenGL ES can't run here, so it draws nothing; it has no values to keep.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageRGBDilationFilter extends GPUImageFilter {
}
