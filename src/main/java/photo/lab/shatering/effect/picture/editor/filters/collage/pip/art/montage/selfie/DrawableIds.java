package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

/**
 * The masks and textures the shape screen offers, each with its thumbnail at the same index.
 */
public class DrawableIds {
    /**
     * FrameBar indexes maskThumbIds by mask index, so it must be at least as long as maskIds.
     */
    public static final int[] maskIds = {R.drawable.customshape91, R.drawable.customshape92};
    public static final int[] maskThumbIds = {R.drawable.customshape91, R.drawable.customshape92};
    public static final int[] textureIds = {R.drawable.whitenone, R.drawable.texture_orange,
            R.drawable.texture_green};
    /**
     * Only the first texture has a separate thumbnail; the others reuse the full drawable.
     */
    public static final int[] textureThumbIds = {R.drawable.whitenone_thumb,
            R.drawable.texture_orange, R.drawable.texture_green};
}
