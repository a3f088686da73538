/*
 * Robolectric tests for how the start screen takes photos in and hands them to the shape screen.
 * They cover a camera capture under code 55 into a provider URI for pic.jpg, the storage request
 * and its rationale dialog, a picker result under 101 copied into the app folder, and crop results
 * under 51 and 108. Each test builds a fresh start screen through Fixtures.start.
 */
package com.telvivo.base;

import static com.telvivo.Fixtures.WRITE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.telvivo.Fixtures;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.PreviewImages;
import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.R;
import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.ShapeActivity;

/** Photos coming in from the camera, the system picker and a crop, on to the shape screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoIntakeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The fixed file that both the camera capture and crop code 51 work on. The camera test checks
     * its provider URI, and the crop test writes it directly.
     */
    private final File pic = new File(Environment.getExternalStorageDirectory(), "pic.jpg");

    @Test
    public void cameraPhotoOpensOnTheShapeScreen() throws Exception {
        BaseCameraActivity activity = Fixtures.start(true);
        activity.findViewById(R.id.camera).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(55, capture.requestCode);
        // The capture must target pic.jpg through the app's provider, whose authority is the
        // package name plus ".provider".
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName() + ".provider", pic), output);
        // Writing through the content URI puts a 30x20 PNG into the file behind it.
        try (OutputStream camera = app.getContentResolver().openOutputStream(output)) {
            camera.write(Fixtures.png(30, 20));
        }
        // RESULT_OK comes with no data intent, so the photo can only be found through the known
        // output file.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent shape = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShapeActivity.class.getName(), shape.getComponent().getClassName());
        // Building ShapeActivity from that intent loads the photo into PreviewImages.mainBitmap;
        // its 30x20 size shows it is the captured file.
        Robolectric.buildActivity(ShapeActivity.class, shape).setup();
        assertEquals(30, PreviewImages.mainBitmap.getWidth());
        assertEquals(20, PreviewImages.mainBitmap.getHeight());
    }

    @Test
    public void cameraAsksForStorageAndAgainFromTheRationale() {
        BaseCameraActivity activity = Fixtures.start(false);
        View camera = activity.findViewById(R.id.camera);
        camera.performClick();
        // With the permission denied, the first click requests WRITE under code 55 instead of
        // starting the camera.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(55, asked.requestCode);
        assertArrayEquals(new String[]{WRITE}, asked.requestedPermissions);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        // Once the rationale flag is set, a click shows a dialog and makes no new request, so the
        // last request is still the first one.
        camera.performClick();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rationale.isShowing());
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the positive button posted, after which a second request under code
        // 55 has been made.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertEquals(55, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void pickedImageIsCopiedIntoTheAppFolderAndOpened() throws Exception {
        BaseCameraActivity activity = Fixtures.start(true);
        Uri picked = Uri.parse("content://picker/images/7");
        byte[] bytes = Fixtures.png(8, 6);
        // A content URI backed by an in-memory stream; request code 101 reports it as the picked
        // image.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(bytes));
        activity.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(picked));
        // The test waits for the shape screen intent instead of reading it at once, because the
        // copy is finished through main-thread work that the test must idle.
        Intent shape = Fixtures.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ShapeActivity.class.getName(), shape.getComponent().getClassName());
        File copy = new File(shape.getStringExtra("selected_image_path"));
        // The copy must land in the app folder, which is external storage plus the directory
        // string, with the picked bytes unchanged.
        assertEquals(new File(Environment.getExternalStorageDirectory()
                + activity.getString(R.string.directory)), copy.getParentFile());
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void cropWithoutAnImageOpensNothing() throws Exception {
        BaseCameraActivity activity = Fixtures.start(true);
        // Result 51 with no pic.jpg, and again with pic.jpg holding text, must start nothing.
        activity.onActivityResult(51, Activity.RESULT_OK, null);
        Files.write(pic.toPath(), "not an image".getBytes());
        activity.onActivityResult(51, Activity.RESULT_OK, null);
        // getNextStartedActivity consumes the queue, so this single null covers both earlier
        // results.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Files.write(pic.toPath(), Fixtures.png(4, 4));
        // Once the same file holds a real 4x4 PNG, result 51 does start an activity.
        activity.onActivityResult(51, Activity.RESULT_OK, null);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void cropResultOpensTheCropFileAndACancelledCropNothing() throws Exception {
        BaseCameraActivity activity = Fixtures.start(true);
        // A cancelled crop under 108 starts nothing.
        activity.onActivityResult(108, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        File crop = new File(Environment.getExternalStorageDirectory()
                + activity.getString(R.string.directory), activity.getString(R.string.crop_file_name));
        // The test creates the app folder itself, because nothing earlier in this test has made
        // it.
        crop.getParentFile().mkdirs();
        Files.write(crop.toPath(), Fixtures.png(4, 4));
        activity.onActivityResult(108, Activity.RESULT_OK, new Intent());
        // The path extra must be exactly the crop file's path.
        assertEquals(crop.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("selected_image_path"));
    }
}
