// Stand-in for GPUImage's levels filter: OpenGL ES can't run here, so it draws nothing; it keeps the values it is given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageLevelsFilter extends GPUImageFilter {
    private float[] min = {0.0f, 1.0f, 1.0f};

    public void setMin(float min, float mid, float max) {
        this.min = new float[]{min, mid, max};
    }
}
