/*
 * Click handler that starts ImageSelectActivity from the ExitActivity it holds and then finishes
 * that activity.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.telvivo.startscreen.ImageSelectActivity;

class ImageSelectClickListener implements View.OnClickListener
{
  final ExitActivity activity;

  ImageSelectClickListener(ExitActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SuppressLint("InlinedApi")
public void onClick(View view)
  {
    Intent intent = new Intent(this.activity.getApplicationContext(), ImageSelectActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    this.activity.startActivity(intent);
    // Finishing after startActivity takes the exit screen off the back stack, so pressing back
    // from the picker does not return to it.
    this.activity.finish();
  }
}
