/*
 * Draws the sticker view into a bitmap of the same size and writes it as a PNG into a folder under
 * external storage, named by the directory string. It then opens the saved file in ShapeActivity's
 * large view. If the write fails, it shows the exception message and opens nothing.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the composed picture as a PNG in the app's folder and shows it large.
 */
class SaveButtonClickListener implements View.OnClickListener {
    final ShapeActivity activity;

    SaveButtonClickListener(ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        View stickerView = activity.findViewById(R.id.sticker_view);
        // The view has to be laid out already, because its current width and height set the bitmap
        // size.
        Bitmap bitmap = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(),
                Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(bitmap));
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + activity.getString(R.string.directory));
        // The result of mkdirs is not checked. If the folder is missing, opening the stream below
        // throws an IOException, which is then caught.
        folder.mkdirs();
        // The millisecond timestamp keeps each save from overwriting the previous one.
        File file = new File(folder, "shape_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // This line is reached only after try-with-resources has closed the stream, so the file is
        // complete before it is opened.
        activity.openLargeImage(file.getAbsolutePath());
    }
}
