// Stand-in for GPUImage's highlight and shadow filter: OpenGL ES can't run here, so it draws nothing; it keeps the values it is given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {
    private float shadows = 0.0f;

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }
}
