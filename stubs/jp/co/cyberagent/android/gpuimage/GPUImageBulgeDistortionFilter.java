// Stand-in for GPUImage's bulge distortion filter: OpenGL ES can't run here, so it draws nothing; it keeps the values it is given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageBulgeDistortionFilter extends GPUImageFilter {
    private float scale = 0.5f;

    public void setScale(float scale) {
        this.scale = scale;
    }
}
