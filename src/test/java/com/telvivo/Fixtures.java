/*
 * Shared helpers for the Robolectric tests. They build the start screen with or without the
 * storage write permission, encode a blank bitmap of a given size as PNG bytes, and poll for a
 * value that background work posts to the main thread.
 */
package com.telvivo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Looper;

import com.telvivo.startscreen.ImageSelectActivity;

import java.io.ByteArrayOutputStream;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start screen, PNG bytes, and waiting for work that ends on the main thread. */
public final class Fixtures {
    public static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public static ImageSelectActivity start(boolean granted) {
        // Without the grant the permission stays denied, which is the case PhotoIntakeTest uses to
        // make the camera button ask for it.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        }
        return Robolectric.buildActivity(ImageSelectActivity.class).setup().get();
    }

    public static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Blank pixels are enough, because the tests check only sizes and exact bytes.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Polls next every 20 ms and fails once about 5 seconds pass with only null returned.
     */
    public static <T> T await(Supplier<T> next) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        T value;
        while ((value = next.get()) == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Running pending main-looper tasks between polls is what delivers results that a
            // background thread has posted there.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value;
    }
}
