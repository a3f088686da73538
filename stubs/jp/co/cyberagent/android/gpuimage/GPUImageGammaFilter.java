// Stand-in for GPUImage's gamma filter: OpenGL ES can't run here, so it draws nothing; it keeps the values it is given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageGammaFilter extends GPUImageFilter {
    private float gamma = 1.2f;

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }
}
