package com.telvivo.base;

import android.graphics.BitmapFactory;
import android.graphics.Point;

import java.io.File;

public class ImageUtils {

    /**
     * Reads only the image's bounds; a wider image is scaled down to maxWidth, keeping its ratio.
     * Returns null when the file can't be read as an image.
     */
    public static Point getImageSize(File file, int maxWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // With inJustDecodeBounds, decodeFile fills only outWidth and outHeight. Non-positive
        // sizes mean the file was not read as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        if (options.outWidth <= maxWidth) {
            return new Point(options.outWidth, options.outHeight);
        }
        // The ratio is kept in integers. For example, 4000 by 3000 with a maxWidth of 1000 gives
        // 1000 by 750.
        return new Point(maxWidth, options.outHeight * maxWidth / options.outWidth);
    }
}
