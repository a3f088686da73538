// Stand-in for GPUImage's colour balance filter: OpenGL ES can't run here, so it draws nothing; it keeps the values it is given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageColorBalanceFilter extends GPUImageFilter {
    private float[] midtones = new float[]{0.0f, 0.0f, 0.0f};

    public void setMidtones(float[] midtones) {
        this.midtones = midtones;
    }
}
