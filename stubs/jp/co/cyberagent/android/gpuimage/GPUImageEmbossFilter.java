// Stand-in for GPUImage's emboss filter: OpenGL ES can't run here, so it draws nothing; it keeps the values it is given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageEmbossFilter extends GPUImageFilter {
    private float intensity = 1.0f;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
