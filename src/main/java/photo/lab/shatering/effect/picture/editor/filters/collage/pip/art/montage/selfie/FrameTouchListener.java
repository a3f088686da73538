package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes no touch; ShapeActivity puts ImageTouchListener in its place at once.
 */
class FrameTouchListener implements View.OnTouchListener {
    final ShapeActivity activity;

    FrameTouchListener(ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the rest of that gesture skips this
        // listener.
        return false;
    }
}
