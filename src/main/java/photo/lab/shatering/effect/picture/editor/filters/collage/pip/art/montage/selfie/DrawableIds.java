package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

/**
 * The masks (primary) and textures (tertiary) the shape screen offers, each with its thumbnail
 * (secondary and quaternary) at the same index.
 */
public class DrawableIds {
    public static final int[] primaryDrawableIds = {R.drawable.customshape91, R.drawable.customshape92};
    public static final int[] secondaryDrawableIds = {R.drawable.customshape91, R.drawable.customshape92};
    public static final int[] tertiaryDrawableIds = {R.drawable.whitenone, R.drawable.texture_orange,
            R.drawable.texture_green};
    public static final int[] quaternaryDrawableIds = {R.drawable.whitenone_thumb,
            R.drawable.texture_orange, R.drawable.texture_green};
}
