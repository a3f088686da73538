// Stand-in for GPUImage's off-screen renderer: OpenGL ES can't run here, so an image comes back
// unfiltered.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
    }

    /**
     * The same object comes back in this stub; the real one returns a newly rendered bitmap.
     */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap;
    }
}
