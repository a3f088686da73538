// Stand-in for GPUImage's Kuwahara filter: OpenGL ES can't run here, so it draws nothing; it keeps the values it is given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageKuwaharaFilter extends GPUImageFilter {
    private int radius = 3;

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
