package com.telvivo.creationlibrary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.telvivo.asynctask.BackgroundTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.R;

/**
 * Copies a picked or captured image into the app's folder and tells its listener when it is
 * there; imagePath names the copy.
 */
public class CreationManager {
    public String imagePath;
    public String resultPath;
    private final Activity activity;
    private CreationCallback listener;

    public CreationManager(Activity activity) {
        this.activity = activity;
    }

    public void setCreationListener(CreationCallback listener) {
        this.listener = listener;
    }

    /**
     * Takes the image the picker returned, or the camera's pic.jpg when the result holds none.
     */
    public void handleActivityResult(Intent data) {
        // A null intent or a result without a Uri both fall back to pic.jpg.
        Uri source = data == null ? null : data.getData();
        if (source == null) {
            source = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "pic.jpg"));
        }
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + activity.getString(R.string.directory));
        // The time in the name keeps copies apart. imagePath is set before the copy runs, so the
        // file may not exist until onComplete.
        imagePath = new File(folder, "image_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        new CopyTask(this).execute(source, folder, imagePath);
    }

    public void release() {
        // A copy still in progress finishes, but onComplete is no longer called for it.
        listener = null;
    }

    /**
     * Copies params[0] (a Uri) into the folder params[1] as the file params[2]; the result is
     * whether the copy was made.
     */
    private static class CopyTask extends BackgroundTask {
        final CreationManager manager;

        CopyTask(CreationManager manager) {
            this.manager = manager;
        }

        @Override
        protected Object doInBackground(Object... params) {
            ((File) params[1]).mkdirs();
            try (InputStream in = manager.activity.getContentResolver().openInputStream((Uri) params[0]);
                 OutputStream out = new FileOutputStream((String) params[2])) {
                byte[] buffer = new byte[8192];
                // read returns -1 at the end and may fill less than the buffer, so only n bytes
                // are written each time.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return true;
            } catch (IOException | RuntimeException e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Object copied) {
            // A failed copy is silent, and the listener never hears of it.
            if ((Boolean) copied && manager.listener != null) {
                manager.listener.onComplete();
            }
        }
    }
}
