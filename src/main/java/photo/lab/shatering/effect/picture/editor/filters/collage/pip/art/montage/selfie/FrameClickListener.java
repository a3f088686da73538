/*
 * Reports the mask behind one thumbnail of the mask bar to the TextureSelectListener.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.view.View;
import android.widget.ImageView;

class FrameClickListener
  implements View.OnClickListener
{
  private final TextureSelectListener listener;
  private final ImageView imageView;

  FrameClickListener(TextureSelectListener listener, ImageView imageView)
  {
    this.listener = listener;
    this.imageView = imageView;
  }

  @Override
  public void onClick(View view)
  {
    // FrameBar set the view's id to its index, so the id picks the mask out of frameValues.
    this.listener.onMaskSelected(FrameBar.frameValues[this.imageView.getId()]);
  }
}
