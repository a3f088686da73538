// Stand-in for GPUImage's grayscale filter: OpenGL ES can't run here, so it draws nothing; it has no values to keep.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
