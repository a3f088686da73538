/*
 * Robolectric tests for the effects screen. They cover the round trip from the shape screen under
 * code 666, the 25 effect thumbnails, how the slider follows the chosen effect, and the
 * press-and-hold compare view. The effects screen reads the static PreviewImages.mainBitmap rather
 * than its intent. So each test sets that field, directly or through the shape screen, before
 * building EffectsActivity.
 */
package com.dordador.photo.effect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.PreviewImages;
import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.R;
import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.ShapeActivity;

/** The effects screen: opened from the shape screen, its effects, slider, compare and done. */
@RunWith(RobolectricTestRunner.class)
public class EffectsActivityTest {
    /**
     * A colour far from white, so the thumbnail checks can tell the photo's pixels from the white
     * around them.
     */
    private static final int RED = Color.rgb(200, 40, 40);

    private static Bitmap bitmap(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /**
     * Assumes the view holds a BitmapDrawable; any other drawable makes the cast throw and the
     * test fail.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static EffectsActivity effects() {
        // A fresh 200x150 red photo each time, so state left by another test in the static field
        // does not leak in.
        PreviewImages.mainBitmap = bitmap(200, 150, RED);
        return Robolectric.buildActivity(EffectsActivity.class).setup().get();
    }

    @Test
    public void shapeOpensEffectsOnThePhotoAndDoneHandsTheShownImageBack() throws Exception {
        // The photo goes through a real PNG file because ShapeActivity loads it from the path in
        // the selected_image_path extra.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap(200, 150, RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent start = new Intent().putExtra("selected_image_path", file.getAbsolutePath());
        ShapeActivity shape = Robolectric.buildActivity(ShapeActivity.class, start).setup().get();
        // Kept so the checks below can confirm, by identity, that the effects screen shows this
        // very bitmap.
        Bitmap photo = PreviewImages.mainBitmap;
        shape.findViewById(R.id.gpueffect).performClick();
        // The click only records the start request. EffectsActivity runs when it is built from
        // that recorded intent below.
        IntentForResult started = shadowOf(shape).getNextStartedActivityForResult();
        assertEquals(666, started.requestCode);
        assertEquals(EffectsActivity.class.getName(), started.intent.getComponent().getClassName());

        EffectsActivity effects =
                Robolectric.buildActivity(EffectsActivity.class, started.intent).setup().get();
        GPUImageView gpu = effects.findViewById(R.id.gpuimage);
        // Both the GPU view and the original view must show the shared bitmap itself.
        assertSame(photo, shown(gpu));
        assertSame(photo, shown(effects.findViewById(R.id.image1)));
        for (int i = 1; i <= 25; i++) {
            // Ids e1 to e25 are looked up by name. A missing id returns 0, and findViewById then
            // gives null.
            int id = effects.getResources().getIdentifier("e" + i, "id", effects.getPackageName());
            Bitmap thumb = ((BitmapDrawable) effects.findViewById(id).getBackground()).getBitmap();
            assertEquals("e" + i, 106, thumb.getWidth());
            assertEquals("e" + i, 106, thumb.getHeight());
            // Each 106x106 thumbnail is white near its corner and the photo's red at its centre
            // (53,53), so the photo sits inside a white surround.
            assertEquals("e" + i, Color.WHITE, thumb.getPixel(1, 1));
            assertEquals("e" + i, RED, thumb.getPixel(53, 53));
        }

        Bitmap edited = bitmap(120, 90, Color.BLUE);
        // Whatever the GPU view currently shows is what done must hand back, and this is checked
        // by identity.
        gpu.setImage(edited);
        effects.findViewById(R.id.done).performClick();
        assertTrue(effects.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());
        assertSame(edited, PreviewImages.mainBitmap);
        // The result is delivered to the shape screen explicitly. The shape screen must then show
        // the new shared bitmap in imageView6.
        shadowOf(shape).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertSame(edited, shown(shape.findViewById(R.id.imageView6)));
    }

    @Test
    public void sliderTunesTheChosenEffectAndShowsOnlyForEffectsWithAParameter() throws Exception {
        EffectsActivity effects = effects();
        GPUImageView gpu = effects.findViewById(R.id.gpuimage);
        SeekBar seek = effects.findViewById(R.id.seek);
        // Reads the sepia filter's private intensity field by reflection, because the check needs
        // the value the slider produced.
        Field intensity = GPUImageSepiaFilter.class.getDeclaredField("intensity");
        intensity.setAccessible(true);

        effects.findViewById(R.id.e1).performClick();
        GPUImageSepiaFilter sepia = (GPUImageSepiaFilter) gpu.getFilter();
        seek.setProgress(75);
        // Progress 75 must give intensity 1.5; this pins the slider's mapping, and a change to
        // that mapping must update this value.
        assertEquals(1.5f, intensity.getFloat(sepia), 1e-6f);

        effects.findViewById(R.id.e1).performClick();
        // Choosing the same effect again must keep the same filter instance and slider position
        // rather than resetting them.
        assertSame(sepia, gpu.getFilter());
        assertEquals(75, seek.getProgress());
        assertEquals(1.5f, intensity.getFloat(sepia), 1e-6f);

        effects.findViewById(R.id.e4).performClick();
        assertTrue(gpu.getFilter() instanceof GPUImageGrayscaleFilter);
        // Grayscale has no parameter, so the slider hides; picking sepia again brings it back.
        assertEquals(View.GONE, seek.getVisibility());
        effects.findViewById(R.id.e1).performClick();
        assertEquals(View.VISIBLE, seek.getVisibility());
    }

    @Test
    public void compareShowsTheOriginalWhilePressed() {
        EffectsActivity effects = effects();
        View compare = effects.findViewById(R.id.compare);
        ImageView original = effects.findViewById(R.id.image1);
        // The original view starts hidden and appears only while compare is pressed.
        assertEquals(View.INVISIBLE, original.getVisibility());

        // Pressing down shows the original, which must be the shared main bitmap itself.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, original.getVisibility());
        assertSame(PreviewImages.mainBitmap, shown(original));
        // The release comes 50 ms later at the same position, and it must hide the original again.
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.INVISIBLE, original.getVisibility());
    }
}
