package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

/**
 * How BitmapScaler fits a bitmap to a size: CROP covers it and cuts off what stands out.
 */
public enum ScalingMode {
    /**
     * This is the only value, so every caller gets covering and cropping.
     */
    CROP
}
