/*
 * Fills a layout with one square thumbnail per mask id, sized by the textureSize dimension, and
 * attaches to each a listener that reports its mask. The static frameValues array is shared with
 * FrameClickListener, which maps a thumbnail's view id back to its mask.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The mask bar, twin of TextureBar: one thumbnail per mask, each selecting its mask.
 */
public class FrameBar
{
  /**
   * populate must run before any thumbnail click is handled, because FrameClickListener indexes
   * this array.
   */
  public static int[] frameValues = null;

  public static void populate(Context context, LinearLayout ll, TextureSelectListener listener, int seekbarValue)
  {
    int width = (int)context.getResources().getDimension(R.dimen.textureSize);
    // Clearing first means a second call to populate replaces the thumbnails instead of adding
    // more.
    ll.removeAllViewsInLayout();
    frameValues = DrawableIds.maskIds;

    for (int i = 0; i < frameValues.length; i++) {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
      params.setMargins(5, 5, 5, 5);
      ImageView iv = new ImageView(context);
      iv.setLayoutParams(params);
      iv.setImageResource(DrawableIds.maskThumbIds[i]);
      // The view id is the thumbnail's index in maskIds and maskThumbIds; for example, the second
      // thumbnail gets id 1.
      iv.setId(i);
      iv.setOnClickListener(new FrameClickListener(listener, iv));
      ll.addView(iv);
    }
  }
}
