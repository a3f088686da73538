/*
 * Turns multi-touch transform gestures into view changes for an ImageTouchListener.
 * onTransformBegin records the focus point and span vector. Each onTransform builds a
 * TransformInfo of scale, angle and offset, zeroing any part whose flag is off, and hands it to
 * applyGesture with the listener's scale limits.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.view.View;

class TransformListener extends BaseTransformListener {
	final ImageTouchListener touchListener;
	private float focusX;
	private float focusY;
	private PointViewWithAngle lastAngle = new PointViewWithAngle();
	
	TransformListener(ImageTouchListener touchListener) {
		super();
		this.touchListener = touchListener;
	}
	
	@Override
	public boolean onTransformBegin(View view, TransformGestureDetector detector) {
		focusX = detector.getFocusX();
		focusY = detector.getFocusY();
		lastAngle.set(detector.getCurrentSpanVector());
		return true;
	}

	@Override
	public boolean onTransform(View view, TransformGestureDetector detector) {
		TransformInfo g = new TransformInfo(touchListener); // g == gesture
		g.deltaScale = touchListener.scalingEnabled ? detector.getScaleFactor() : 1f;
		g.deltaAngle = touchListener.rotationEnabled ? PointViewWithAngle.angleBetween(lastAngle, detector.getCurrentSpanVector()) : 0f;
		// Offsets are measured from the focus stored at begin, since focusX and focusY change only
		// there.
		g.deltaX = touchListener.translationEnabled ? detector.getFocusX() - focusX : 0;
		g.deltaY = touchListener.translationEnabled ? detector.getFocusY() - focusY : 0;
		g.pivotX = focusX;
		g.pivotY = focusY;
		g.minimumScale = touchListener.minScale;
		g.maximumScale = touchListener.maxScale;
		ImageTouchListener.applyGesture(view, g);
		return false;
	}
	
}
