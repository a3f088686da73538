// Stand-in for GPUImage's view: OpenGL ES can't run here, so it shows its image unfiltered and
// keeps the filter it is given.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GPUImageView extends ImageView {
    private Bitmap image;
    private GPUImageFilter filter;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The image keeps its own ratio, as the view fits it inside itself. */
    public void setRatio(float ratio) {
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        setImageBitmap(bitmap);
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    /** Asks for the image to be drawn again. */
    public void requestRender() {
        invalidate();
    }

    /** The image as shown. */
    public Bitmap capture() throws InterruptedException {
        // Returns the unfiltered bitmap, unlike GPUImage, which captures the filtered render.
        return image;
    }
}
