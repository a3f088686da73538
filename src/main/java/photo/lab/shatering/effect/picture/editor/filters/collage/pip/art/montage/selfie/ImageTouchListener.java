package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public class ImageTouchListener implements View.OnTouchListener {
	/**
	 * Разрешено ли вращение. По умолчанию вращение включено
	 */
	public boolean rotationEnabled = true;

	/**
	 * Разрешено ли перемещение. По умолчанию перемещение включено
	 */
	public boolean translationEnabled = true;

	/**
	 * Разрешено моасштабирование. По умолчанию - включено
	 */
	public boolean scalingEnabled = true;

	/**
	 * Ограничение размера по минимуму
	 */
	public float minScale = 0.5f;

	/**
	 * Ограничение размера по максимуму
	 */
	public float maxScale = 10f;

	private int activePointerId = MotionEvent.INVALID_POINTER_ID;

	private float lastX;
	private float lastY;

	private TransformGestureDetector gestureDetector = new TransformGestureDetector(
			new TransformListener(this)
			);

	/**
	 * 
	 * @param angle
	 * @return Нормалайз angle. The returned value between -180 and 180.
	 */
	private static float normalizeAngle(float angle) {
		if (angle > 180) {
			angle -= 360;
		} else if (angle < -180) {
			angle += 360;
		}
		return angle;
	}
	
    /**
     * Переместить view 
     * 
     * @param view вью которое будем перемещать
     * @param deltaX изменение в x в пикселях
     * @param deltaY изменение в y в пикселях
     */    @SuppressLint("NewApi")
	private static void translate(View view, float deltaX, float deltaY) {
        float[] deltaVector = {deltaX, deltaY};
        // Maps the touch delta through the view's current matrix so the move follows the finger
        // even when the view is rotated or scaled.
        view.getMatrix().mapVectors(deltaVector);
        view.setTranslationX(view.getTranslationX() + deltaVector[0]);
        view.setTranslationY(view.getTranslationY() + deltaVector[1]);
    }

    /**
     * Переместить pivot point так что она находится в точке (x, y) 
     * • @param view для  setting pivot point
     * @param pivotX x coordinate
     * @param pivotY y coordinate
     */    @SuppressLint("NewApi")
	private static void setPivot(View view, float pivotX, float pivotY) {
        // When the pivot moves, the translation is corrected so the view's origin stays at the
        // same place on screen; without this the view would jump.
        if (view.getPivotX() != pivotX || view.getPivotY() != pivotY) {
            float[] mappedPoints = new float[] {0, 0};
            view.getMatrix().mapPoints(mappedPoints);
            view.setPivotX(pivotX);
            view.setPivotY(pivotY);
            float[] newMappedPoints = new float[] {0, 0};
            view.getMatrix().mapPoints(newMappedPoints);
            float dx = newMappedPoints[0] - mappedPoints[0], dy = newMappedPoints[1] - mappedPoints[1];
            view.setTranslationX(view.getTranslationX() - dx);
            view.setTranslationY(view.getTranslationY() - dy);
        }
    }
    
    /**
     * 
     * @param view вью которое будем преоброзовывать
     * @param g преоброзование
     */
    @SuppressLint("NewApi")
	/* pacakge */ static void applyGesture(View view, TransformInfo g) {
        setPivot(view, g.pivotX, g.pivotY);
        translate(view, g.deltaX, g.deltaY);
        // X and Y share one scale, taken from the current X scale and clamped to the range between
        // minimumScale and maximumScale.
        float s = view.getScaleX() * g.deltaScale;
        s = Math.max(g.minimumScale, Math.min(g.maximumScale, s));
        view.setScaleX(s);
        view.setScaleY(s);
        view.setRotation(normalizeAngle(view.getRotation() + g.deltaAngle));
    }

    @Override
    @SuppressLint({"NewApi", "ClickableViewAccessibility"})
	public boolean onTouch(View view, MotionEvent event) {
        // The detector sees every event first; single-finger dragging below is suppressed while it
        // reports a multi-touch gesture in progress.
        gestureDetector.onTouchEvent(view, event);
        if (translationEnabled) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    activePointerId = event.getPointerId(0);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int pointerIndex = event.findPointerIndex(activePointerId);
                    if (pointerIndex != -1) {
                        float currX = event.getX(pointerIndex);
                        float currY = event.getY(pointerIndex);
                        if (!gestureDetector.isInProgress()) {
                            // lastX and lastY are not updated here, so each move is measured from
                            // the down point in view coordinates, which shift as the view itself
                            // moves.
                            translate(view, currX - lastX, currY - lastY);
                        }
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    int pointerIndex2 = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                    if (event.getPointerId(pointerIndex2) == activePointerId) {
                        // When the tracked finger lifts, tracking moves to another remaining
                        // pointer, index 1 if the lifted one was 0 and 0 otherwise.
                        int newPointerIndex = pointerIndex2 == 0 ? 1 : 0;
                        lastX = event.getX(newPointerIndex);
                        lastY = event.getY(newPointerIndex);
                        activePointerId = event.getPointerId(newPointerIndex);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
                case MotionEvent.ACTION_UP:
                    activePointerId = MotionEvent.INVALID_POINTER_ID;
                    break;
            }        
        }
        // Always consumes the event so that later events in the same gesture keep arriving here.
        return true;
    }
}
