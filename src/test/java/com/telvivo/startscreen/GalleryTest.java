/*
 * Tests the in-app gallery opened from the start screen, against a content provider that serves
 * two fixed image rows and opens each row's PNG from external storage. Setup writes the two PNGs
 * before the provider is registered, so every query and file open finds data. openGallery starts
 * the activity and taps the gallery button, and grid() drains the main looper before looking up
 * the fragment, so any pending fragment transaction has already run. The tests check the item
 * count, the intent sent to the shape screen, back handling, and the permission-result path.
 */
package com.telvivo.startscreen;

import static com.telvivo.Fixtures.WRITE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.GridView;

import com.telvivo.Fixtures;
import com.telvivo.gallerylibrary.GalleryFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.PreviewImages;
import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.R;
import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.ShapeActivity;

/** The in-app gallery over the start screen, on images the test's media store holds. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private ImageSelectActivity activity;

    /**
     * Fake provider for the media authority: every query returns the same two rows, ids 1 and 2
     * with orientations 90 and 0, whatever URI, columns, filter or order is asked for.
     */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "orientation"});
            cursor.addRow(new Object[]{1, 90});
            cursor.addRow(new Object[]{2, 0});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // ContentUris.parseId reads the trailing id segment, so a URI ending in 1 opens 1.png;
            // if that file is absent, ParcelFileDescriptor.open throws FileNotFoundException.
            return ParcelFileDescriptor.open(image(ContentUris.parseId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert, delete and update change nothing: insert returns null and the other two
            // report zero rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    static File image(long id) {
        // The external storage directory plus the id and ".png", so id 2 maps to 2.png; setup
        // writes through it and openFile reads through it, which keeps both sides in agreement.
        return new File(Environment.getExternalStorageDirectory(), id + ".png");
    }

    @Before
    public void mediaStoreHoldsTwoImages() throws Exception {
        Files.write(image(1).toPath(), Fixtures.png(40, 20));
        Files.write(image(2).toPath(), Fixtures.png(30, 30));
        // "media" is the MediaStore authority, so MediaStore content URIs resolve to this provider
        // during the test.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    private GridView openGallery() {
        activity = Fixtures.start(true);
        activity.findViewById(R.id.gallery).performClick();
        return grid();
    }

    private GridView grid() {
        // Runs queued main-looper work such as fragment commits; the method returns null once no
        // gallery fragment is present, which the tests read as the gallery being closed.
        shadowOf(Looper.getMainLooper()).idle();
        GalleryFragment gallery = GalleryUtility.getGalleryFragment(activity);
        return gallery == null ? null : (GridView) gallery.getView();
    }

    @Test
    public void galleryShowsTheMediaStoreImages() {
        assertEquals(2, openGallery().getAdapter().getCount());
    }

    @Test
    public void tappedImageOpensTurnedOnTheShapeScreen() {
        // Taps position 0 with row id 1, the row whose orientation is 90.
        openGallery().performItemClick(null, 0, 1);
        Intent shape = shadowOf(activity).getNextStartedActivity();
        assertArrayEquals(new long[]{1}, shape.getLongArrayExtra("photo_id_list"));
        assertArrayEquals(new int[]{90}, shape.getIntArrayExtra("photo_orientation_list"));
        Robolectric.buildActivity(ShapeActivity.class, shape).setup();
        // Image 1 was written 40 wide and 20 high; with orientation 90 the shape screen's main
        // bitmap is expected to be 20 by 40, a quarter turn.
        assertEquals(20, PreviewImages.mainBitmap.getWidth());
        assertEquals(40, PreviewImages.mainBitmap.getHeight());
        // Picking an image is expected to close the gallery.
        assertNull(grid());
    }

    @Test
    public void backClosesTheGalleryOnly() {
        openGallery();
        assertTrue(GalleryUtility.getGalleryFragment(activity).isVisible());
        activity.onBackPressed();
        assertNull(grid());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void galleryOpensOnceStorageIsGranted() {
        activity = Fixtures.start(false);
        activity.findViewById(R.id.gallery).performClick();
        String[] write = {WRITE};
        // A denied result for the same request code must leave the gallery closed and the activity
        // running.
        activity.onRequestPermissionsResult(112, write, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(grid());
        assertFalse(activity.isFinishing());
        // The shadow application is granted the permission before the granted result arrives, so
        // any permission check agrees with that result.
        shadowOf(activity.getApplication()).grantPermissions(WRITE);
        activity.onRequestPermissionsResult(112, write, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, grid().getAdapter().getCount());
    }
}
