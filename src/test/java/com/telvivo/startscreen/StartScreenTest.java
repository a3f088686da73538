/*
 * Starts whichever activity the package manager names as the launcher, by building it from the
 * launch intent's component class. It then checks the online start-screen state: web view and ad
 * visible, offline text gone, and the camera button labelled "Camera". Finally it measures, lays
 * out and draws the window's decor view at 480 by 800 and writes the result as a PNG.
 */
package com.telvivo.startscreen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.R;

/**
 * The app's start: the launcher activity as the package manager names it, online, with its window
 * written to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void startsOnTheStartScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName and asSubclass turn the launcher's class name into an Activity class; if
        // that class is not an Activity, asSubclass throws ClassCastException.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.webView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.offline).getVisibility());
        assertEquals("Camera", ((TextView) activity.findViewById(R.id.camera)).getText().toString());

        View window = activity.getWindow().getDecorView();
        // Measure and layout must both run at the bitmap's exact 480 by 800 size before draw, or
        // the views would draw at zero size.
        window.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The relative path resolves against the working directory; if the target directory does
        // not exist there, opening the stream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            out.write(png.toByteArray());
        }
    }
}
