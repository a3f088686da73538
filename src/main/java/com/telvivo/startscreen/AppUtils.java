package com.telvivo.startscreen;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

public class AppUtils {

    /**
     * Settings: the address the start and exit screens load their page from (followed by the
     * package name and ".html"), and the website the start screen opens; both on this machine.
     */
    public static final String htmlBaseUrl = "http://localhost/";
    public static final String WEBSITE_URL = "http://localhost/";

    /**
     * True only when a network is active and connected. No active network gives false.
     */
    public static boolean isOnline(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The longest side a bitmap may have when count images are held at once: together they keep
     * to the pixels of one base by base image, so 1500 for one image and 1060 for two.
     */
    public static int getMaxSize(Context context, int count, float base) {
        // A count of 0 or less counts as one. For example, base 1500 with 4 images gives 750.
        // context is not read.
        return (int) (base / Math.sqrt(Math.max(count, 1)));
    }

    /**
     * Loads the media store image with this id; the last flag is not read.
     */
    public static Bitmap loadBitmap(Context context, long id, int orientation, int maxSize,
                                    boolean flag) {
        return loadBitmap(context, ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), orientation, maxSize);
    }

    /**
     * Decodes the image sampled down so that its longest side fits maxSize, turned by orientation
     * degrees; null when it can't be read.
     */
    public static Bitmap loadBitmap(Context context, Uri uri, int orientation, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // The first pass reads only the bounds, to choose the sample size.
            options.inJustDecodeBounds = true;
            decode(context, uri, options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubling keeps inSampleSize a power of two. For example, a longest side of 4000 with
            // maxSize 1000 gives 4.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = decode(context, uri, options);
            // 0, 360 and -360 all skip the rotation. A negative angle such as -90 still rotates.
            if (bitmap == null || orientation % 360 == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            // A turn of 90 or 270 swaps width and height. The true flag smooths the scaled result.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            // A missing or unopenable uri ends as null.
            return null;
        }
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options)
            throws IOException {
        // Each pass opens its own stream, because the bounds pass has already consumed the first.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
