/*
 * Fills a horizontal strip with one thumbnail ImageView per texture. Each view's id is its index
 * in textureValues, and its TextureClickListener looks the resource up again through the static
 * textureValues. populate must therefore run before any thumbnail is clicked.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TextureBar
{
  public static ArrayList items = new ArrayList();

  public static int[] textureValues = null;
  public static int[] textureDrawables = null;

  public static void populate(Context context, LinearLayout ll, TextureSelectListener listener, int seekbarValue)
  {
    int width = (int)context.getResources().getDimension(R.dimen.textureSize);

    if (ll != null) {
      // Old thumbnails are removed so repeated calls do not stack duplicates.
      ll.removeAllViewsInLayout();
    }

    textureValues = DrawableIds.textureIds;
    textureDrawables = DrawableIds.textureThumbIds;

    for (int i = 0; i < textureValues.length; i++) {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
      params.setMargins(5, 5, 5, 5);
      ImageView iv = new ImageView(context);
      iv.setLayoutParams(params);
      iv.setImageResource(textureDrawables[i]);
      iv.setId(i);
      iv.setOnClickListener(new TextureClickListener(listener, iv));
      ll.addView(iv);
    }
  }
}
