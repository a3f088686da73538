// Stand-in for GPUImage's exposure filter: OpenGL ES can't run here, so it draws nothing; it keeps the values it is given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageExposureFilter extends GPUImageFilter {
    private float exposure = 0.0f;

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }
}
