package com.dordador.photo.effect;

import android.widget.SeekBar;

/**
 * Tunes the current filter with the slider and asks the view to draw again.
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	final EffectsActivity activity;

	SeekBarListener(EffectsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Before the first effect is picked there is no filter to tune.
		if (activity.adjuster != null) {
			// fromUser is not read, so progress set from code tunes the filter too.
			activity.adjuster.adjust(progress);
			// Changing a parameter alone does not redraw the view. This asks the view to draw with
			// the new value.
			activity.gpuImageView.requestRender();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
