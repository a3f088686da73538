// Stand-in for GPUImage's swirl filter: OpenGL ES can't run here, so it draws nothing; it keeps the values it is given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSwirlFilter extends GPUImageFilter {
    private float angle = 1.0f;

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
