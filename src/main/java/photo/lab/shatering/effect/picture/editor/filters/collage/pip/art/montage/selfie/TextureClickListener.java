/*
 * Forwards a thumbnail click as a texture pick: the view's id, set by TextureBar to its loop
 * index, selects the drawable from TextureBar.textureValues.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.view.View;
import android.widget.ImageView;

class TextureClickListener
  implements View.OnClickListener
{
  private final TextureSelectListener listener;
  private final ImageView imageView;

  TextureClickListener(TextureSelectListener listener, ImageView imageView)
  {
    this.listener = listener;
    this.imageView = imageView;
  }

  @Override
  public void onClick(View view)
  {
    this.listener.onTextureSelected(TextureBar.textureValues[this.imageView.getId()]);
  }
}
