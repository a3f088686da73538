// Stand-in for GPUImage's hue filter: OpenGL ES can't run here, so it draws nothing; it keeps the values it is given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageHueFilter extends GPUImageFilter {
    private float hue = 90.0f;

    public void setHue(float hue) {
        this.hue = hue;
    }
}
