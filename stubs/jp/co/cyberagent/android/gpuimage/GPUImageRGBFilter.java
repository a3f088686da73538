// Stand-in for GPUImage's RGB filter: OpenGL ES can't run here, so it draws nothing; it keeps the values it is given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageRGBFilter extends GPUImageFilter {
    private float red = 1.0f;

    public void setRed(float red) {
        this.red = red;
    }
}
