/*
 * Mutable holder for one transform step: the translation, scale and angle deltas, the pivot they
 * act about, and the scale bounds.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

/**
 * One step of a transform, as ImageTouchListener.applyGesture applies it.
 */
class TransformInfo {
    /**
     * Holds the owning listener; nothing in this class reads it.
     */
    final ImageTouchListener touchListener;
    float deltaX;
    float deltaY;
    float deltaScale;
    float deltaAngle;
    float pivotX;
    float pivotY;
    float minimumScale;
    float maximumScale;

    TransformInfo(ImageTouchListener touchListener) {
        this.touchListener = touchListener;
    }
}
