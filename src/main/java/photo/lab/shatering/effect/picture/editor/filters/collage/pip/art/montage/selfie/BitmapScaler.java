package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BitmapScaler {

    /**
     * Scales the bitmap, keeping its ratio, until it covers width by height, and keeps the
     * centre: 200x100 to 100x100 scales by 1.0 and cuts 50 columns off each side.
     */
    public static Bitmap createScaledBitmap(Bitmap bitmap, int width, int height, ScalingMode mode) {
        // Taking the larger ratio covers the target. The smaller one would fit the bitmap inside
        // it and leave empty bars.
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The offset is in result pixels, and a negative one is what crops.
        canvas.translate((width - bitmap.getWidth() * scale) / 2, (height - bitmap.getHeight() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
