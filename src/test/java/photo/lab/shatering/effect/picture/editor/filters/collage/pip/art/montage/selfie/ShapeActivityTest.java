/*
 * Tests ShapeActivity opened on a 60 by 40 red PNG with one blue pixel, passed by path in the
 * selected_image_path extra. The tests check the layers shown (photo, mask and texture), panel
 * switching, and touch drag, pinch and turn through synthetic MotionEvents. They also check that
 * saving writes the drawn sticker view to a PNG and opens LargeImageActivity, that back closes
 * panels before leaving, and what PreviewImages.cropToColor does on framed bitmaps. Each test
 * shares the activity built by open(), and reads PreviewImages.mainBitmap, which the activity
 * fills.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.telvivo.creationlibrary.LargeImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The shape editor: photo, mask and texture, touch transforms, saving, back, and cropToColor. */
@RunWith(RobolectricTestRunner.class)
public class ShapeActivityTest {
    private ShapeActivity activity;

    @Before
    public void open() throws Exception {
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The lone blue pixel at (5,7) shows the photo was decoded without being turned or
        // flipped; any such change would move it away from that spot.
        photo.setPixel(5, 7, Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShapeActivity.class)
                .putExtra("selected_image_path", file.getPath());
        activity = Robolectric.buildActivity(ShapeActivity.class, intent).setup().get();
    }

    private static Bitmap shown(View view) {
        // Casts the view to ImageView and its drawable to BitmapDrawable; a view of any other kind
        // throws ClassCastException.
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    @Test
    public void showsThePhotoWithTheDefaultMaskAndTexture() {
        Bitmap main = PreviewImages.mainBitmap;
        assertSame(main, shown(activity.findViewById(R.id.imageView6)));
        assertEquals(60, main.getWidth());
        assertEquals(40, main.getHeight());
        assertEquals(Color.BLUE, main.getPixel(5, 7));
        assertEquals(200, shown(activity.maskView).getWidth());
        assertEquals(200, shown(activity.textureView).getWidth());
        // Defaults: the mask and texture bitmaps are 200 wide, and the texture is drawn at alpha
        // 125.
        assertEquals(125, activity.textureView.getImageAlpha());
    }

    @Test
    public void maskTextureColourAndAlphaChangeTheLayers() {
        // Bitmap.sameAs compares size, config and pixels, so clicking the second child of the
        // frame strip must actually change the mask's pixels.
        Bitmap mask = shown(activity.maskView);
        ((ViewGroup) activity.findViewById(R.id.linear_frame)).getChildAt(1).performClick();
        assertFalse(mask.sameAs(shown(activity.maskView)));
        Bitmap texture = shown(activity.textureView);
        ((ViewGroup) activity.findViewById(R.id.linear_texure)).getChildAt(1).performClick();
        assertFalse(texture.sameAs(shown(activity.textureView)));

        activity.findViewById(R.id.colorimg).performClick();
        // Idling lets the colour panel lay out, so the picker has a real width before it is
        // touched.
        shadowOf(Looper.getMainLooper()).idle();
        View picker = activity.findViewById(R.id.line_color_picker);
        assertNull(activity.maskView.getColorFilter());
        // A touch on the picker's rightmost column at y 5 is expected to tint the mask MAGENTA
        // with SRC_ATOP; before that, the mask has no filter.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.getWidth() - 1, 5, 0));
        assertEquals(new PorterDuffColorFilter(Color.MAGENTA, PorterDuff.Mode.SRC_ATOP), activity.maskView.getColorFilter());

        ((SeekBar) activity.findViewById(R.id.seek)).setProgress(40);
        // The seek bar's progress goes straight into the mask alpha: 40 gives 40.
        assertEquals(40, activity.maskView.getImageAlpha());
    }

    @Test
    public void panelButtonsShowOnePanel() {
        int[][] buttonAndPanel = {{R.id.texure, R.id.reltexture}, {R.id.colorimg, R.id.lin_color},
                {R.id.shape, R.id.hsc_framelayout}};
        for (int[] shown : buttonAndPanel) {
            activity.findViewById(shown[0]).performClick();
            for (int[] panel : buttonAndPanel) {
                // panel == shown is an identity test on rows of the same array, so after each
                // click exactly that panel is visible and the other two are gone.
                assertEquals(panel == shown ? VISIBLE : GONE, activity.findViewById(panel[1]).getVisibility());
            }
        }
    }

    private static MotionEvent event(int action, float... xy) {
        // Coordinates arrive as x,y pairs, one pointer per pair: four floats give pointers 0 and
        // 1, and an odd trailing value is dropped.
        int n = xy.length / 2;
        PointerProperties[] properties = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new PointerProperties();
            properties[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // This obtain overload takes the pointer count and arrays, with zero meta, button, device,
        // edge, source and flag values, and a precision of 1 on each axis.
        return MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void twoFingers(View view, float x1, float y1, float x2, float y2) {
        // The gesture always starts with fingers at (100,100) and (200,100), 100 apart on a
        // horizontal line, and then moves them to the given points.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 100, 200, 100));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, x1, y1, x2, y2));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x1, y1, x2, y2));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x1, y1));
    }

    @Test
    public void touchMovesScalesAndTurnsThePhotoWithinLimits() {
        View photo = activity.findViewById(R.id.imageView6);
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 10, 10));
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 30, 50));
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 30, 50));
        // A one-finger drag from (10,10) to (30,50) moves the photo by (20,40).
        assertEquals(20, photo.getTranslationX(), 0.01);
        assertEquals(40, photo.getTranslationY(), 0.01);

        // The second finger moves from (200,100) to (100,300), so the finger gap goes from 100 to
        // 200, giving scale 2. The line between the fingers turns from horizontal to vertical,
        // giving rotation 90.
        twoFingers(photo, 100, 100, 100, 300);
        assertEquals(2, photo.getScaleX(), 0.001);
        assertEquals(2, photo.getScaleY(), 0.001);
        assertEquals(90, photo.getRotation(), 0.01);
        twoFingers(photo, 100, 100, 3100, 100);
        // A gap of 3000 against the starting 100 is a ratio of 30, so the scale is capped at 10.
        assertEquals(10, photo.getScaleX(), 0.001);
        twoFingers(photo, 100, 100, 101, 100);
        // A gap of 1 against 100 is a ratio of 0.01, so the scale is held at 0.5.
        assertEquals(0.5, photo.getScaleX(), 0.001);
    }

    @Test
    public void saveWritesThePictureAndShowsItLarge() {
        // Idling lays out the sticker view so it has a non-zero size before the expected picture
        // is drawn from it.
        shadowOf(Looper.getMainLooper()).idle();
        View sticker = activity.findViewById(R.id.sticker_view);
        Bitmap expected = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(expected));
        activity.findViewById(R.id.saveimg).performClick();

        Intent large = shadowOf(activity).getNextStartedActivity();
        assertEquals(LargeImageActivity.class.getName(), large.getComponent().getClassName());
        File saved = new File(large.getStringExtra("iimage"));
        // The saved file must sit directly in the directory named by R.string.directory under
        // external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.directory)), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        assertTrue(expected.sameAs(BitmapFactory.decodeFile(saved.getPath())));

        Activity shower = Robolectric.buildActivity(LargeImageActivity.class, large).setup().get();
        // LargeImageActivity's first content child is expected to be an ImageView whose bitmap
        // matches the saved picture's size.
        Bitmap shownLarge = shown(((ViewGroup) shower.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(expected.getWidth(), shownLarge.getWidth());
        assertEquals(expected.getHeight(), shownLarge.getHeight());
    }

    @Test
    public void backClosesAnOpenPanelThenLeaves() {
        // For each panel, back must close the open panel without finishing the activity; the back
        // after the loop, with no panel open, finishes it.
        for (int[] buttonAndPanel : new int[][] {{R.id.texure, R.id.reltexture}, {R.id.colorimg, R.id.lin_color}, {R.id.shape, R.id.hsc_framelayout}}) {
            activity.findViewById(buttonAndPanel[0]).performClick();
            activity.onBackPressed();
            assertEquals(GONE, activity.findViewById(buttonAndPanel[1]).getVisibility());
            assertFalse(activity.isFinishing());
        }
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cropToColorTrimsTheFrameOnEveryEdge() {
        // In this first case the content touches the right edge and leaves 3 columns on the left,
        // 1 row on top and 2 rows below. The next case leaves 3 columns on the right and 1 row
        // below, so together the two cases trim every edge.
        assertCropsTo(3, 1, 5, 3, false);
        // the content's bottom row differs only in column 0, the last differing pixel of the picture
        assertCropsTo(0, 2, 5, 3, true);
    }

    private static void assertCropsTo(int left, int top, int width, int height, boolean bottomRowOnlyFirst) {
        Bitmap framed = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        framed.eraseColor(Color.WHITE);
        for (int y = top; y < top + height; y++) {
            for (int x = left; x < left + width; x++) {
                // With bottomRowOnlyFirst, the bottom content row is coloured only at x == left
                // and the rest of it stays white; the crop must still keep that row and the full
                // width set by the rows above.
                if (!bottomRowOnlyFirst || y < top + height - 1 || x == left) {
                    // Each content pixel is opaque with red equal to x and green equal to y, so
                    // (3,1) is 0xFF030100. Every pixel is distinct and none is white, so the later
                    // comparison shows exactly which offset was kept.
                    framed.setPixel(x, y, 0xFF000000 | x << 16 | y << 8);
                }
            }
        }
        // White is passed as the frame colour to trim; the result must have exactly the content
        // block's size, and each pixel must equal the framed one at left + x, top + y.
        Bitmap cropped = PreviewImages.cropToColor(framed, Color.WHITE);
        assertEquals(width, cropped.getWidth());
        assertEquals(height, cropped.getHeight());
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                assertEquals(framed.getPixel(left + x, top + y), cropped.getPixel(x, y));
            }
        }
    }
}
