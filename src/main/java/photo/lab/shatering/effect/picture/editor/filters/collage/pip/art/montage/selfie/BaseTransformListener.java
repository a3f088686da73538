package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.view.View;

/**
 * Told by TransformGestureDetector when a two-finger transform begins and as it goes on.
 */
abstract class BaseTransformListener {

    /**
     * Returning false lets the transform not begin.
     */
    public abstract boolean onTransformBegin(View view, TransformGestureDetector detector);

    /**
     * Returning true makes the current state the reference the next call is measured from.
     */
    public abstract boolean onTransform(View view, TransformGestureDetector detector);
}
