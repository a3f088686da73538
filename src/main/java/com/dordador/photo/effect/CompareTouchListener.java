package com.dordador.photo.effect;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the unfiltered image while the compare button is held, and hides it on release.
 */
class CompareTouchListener implements View.OnTouchListener {
	/**
	 * Only previewImage is read, and it must exist before the first touch.
	 */
	final EffectsActivity activity;

	CompareTouchListener(EffectsActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				activity.previewImage.setVisibility(View.VISIBLE);
				break;
			// Cancel hides the image as up does, so a gesture that is taken away never leaves it
			// shown.
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				activity.previewImage.setVisibility(View.INVISIBLE);
				break;
			default:
				break;
		}
		// Returning true keeps the later events of the gesture coming, so the up arrives here.
		return true;
	}
}
