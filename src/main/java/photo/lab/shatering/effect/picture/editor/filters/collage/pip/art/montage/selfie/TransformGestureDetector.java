package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows the first two pointers: the second going down begins a transform, each move reports
 * it, and a pointer going up ends it. Points are in the coordinates the events give.
 */
class TransformGestureDetector {
    private final BaseTransformListener listener;
    private boolean inProgress;
    private float focusX;
    private float focusY;
    /**
     * Both spans are vectors from pointer 0 to pointer 1.
     */
    private PointViewWithAngle currentSpan = new PointViewWithAngle();
    private PointViewWithAngle referenceSpan = new PointViewWithAngle();

    TransformGestureDetector(BaseTransformListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger going down begins a transform. A third finger does not
                // restart it.
                if (event.getPointerCount() == 2) {
                    read(event);
                    // The reference is set before the listener is asked, so the first
                    // getScaleFactor is 1.
                    referenceSpan.set(currentSpan);
                    inProgress = listener.onTransformBegin(view, this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The pointer count check guards getX(1) and getY(1) in read.
                if (inProgress && event.getPointerCount() >= 2) {
                    read(event);
                    // When the listener returns false, the scale keeps building from the begin.
                    // With a span of 100 at the begin, moves to 150 and then 200 give 1.5 and 2.0.
                    // Returning true each time gives 1.5 and then 1.33.
                    if (listener.onTransform(view, this)) {
                        referenceSpan.set(currentSpan);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any finger lifting ends the transform, even from three fingers to two. It begins
                // again only when a second finger goes down.
                inProgress = false;
                break;
            default:
                break;
        }
        // Returning true consumes every event, including ones ignored here.
        return true;
    }

    private void read(MotionEvent event) {
        // Pointers are taken by index, not by id, so a lift and a new finger can swap which
        // pointer is which.
        focusX = (event.getX(0) + event.getX(1)) / 2;
        focusY = (event.getY(0) + event.getY(1)) / 2;
        currentSpan.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    /**
     * A copy, as PointViewWithAngle.angleBetween normalizes what it is given.
     */
    public PointViewWithAngle getCurrentSpanVector() {
        PointViewWithAngle span = new PointViewWithAngle();
        span.set(currentSpan);
        return span;
    }

    /**
     * The current span's length over the reference span's.
     */
    public float getScaleFactor() {
        // A zero-length reference span gives Infinity, or NaN when both spans are zero.
        return currentSpan.length() / referenceSpan.length();
    }
}
