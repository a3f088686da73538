// Stand-in for GPUImage's toon filter: OpenGL ES can't run here, so it draws nothing; it keeps the values it is given.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageToonFilter extends GPUImageFilter {
    private float threshold = 0.2f;

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }
}
