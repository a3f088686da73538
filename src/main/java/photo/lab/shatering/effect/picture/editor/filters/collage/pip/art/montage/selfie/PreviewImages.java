/*
 * Holds bitmaps in static fields shared across screens, and crops a bitmap to the bounding box of
 * pixels that differ from a given color. cropToColor copies the pixels into one row-major array.
 * It finds the first differing row from the top and from the bottom, and the first differing
 * column from the left and from the right, then cuts those margins off.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.app.Application;
import android.graphics.Bitmap;

public class PreviewImages extends Application {
    public static Bitmap mainBitmap = null;
    public static Bitmap cachedBitmap;
    public static Bitmap maskBitmap = null;


    public static Bitmap cropToColor(Bitmap bmp, int color) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();

//convert bitmap to array 2D to 1D
        int arr[] = new int[imgHeight * imgWidth];
        bmp.getPixels(arr, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
//Top element
        int top = 0;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] != color) {
                top = i / bmp.getWidth();
                break;
            }
        }
//left element
        int left = 0;
        // Scans column by column, each column from top to bottom (j steps by one row), and stops
        // at the first column that holds a differing pixel.
        for (int i = 0; i < bmp.getWidth(); i++) {
            for (int j = i; j < arr.length; j+= bmp.getWidth()) {
                if (arr[j] != color) {
                    left = j % bmp.getWidth();
                    i = bmp.getWidth();
                    break;
                }
            }
        }
//bottom element
        int bottom = 0;
        for (int i = arr.length - 1; i >= 0; i--) {
            if (arr[i] != color) {
                // Counts the rows below the last differing pixel. For example, the last differing
                // index 9749 in a 100x100 image (row 97) gives (10000-1-9749)/100 = 2.
                bottom = (arr.length - 1 - i) / bmp.getWidth();
                break;
            }
        }
//right element
        int right = 0;
        for (int i = arr.length - 1; i >= 0; i--) {
            for (int j = i; j >= 0; j -= bmp.getWidth()) {
                if (arr[j] != color) {
                    // Margin from the right edge; in a 100-wide image, a last differing column of
                    // 89 gives 100-1-89 = 10.
                    right = bmp.getWidth() - 1 - j % bmp.getWidth();
                    i = -1;
                    break;
                }
            }
        }
        // If every pixel equals color, all four margins stay 0 and the full area is requested.
        return Bitmap.createBitmap(bmp, left, top, bmp.getWidth() - left - right, bmp.getHeight() - top - bottom);
    }
}
