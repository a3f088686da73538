/*
 * Captures the filtered image the GPU view is showing into a shared static bitmap, then closes the
 * effects screen with RESULT_OK.
 */
package com.dordador.photo.effect;

import android.app.Activity;
import android.view.View;

import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.PreviewImages;

/**
 * Hands the shown image back to the shape screen through PreviewImages.mainBitmap.
 */
class DoneClickListener implements View.OnClickListener {
	final EffectsActivity activity;

	DoneClickListener(EffectsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		try {
			PreviewImages.mainBitmap = activity.gpuImageView.capture();
		} catch (InterruptedException e) {
			// An interrupted capture leaves the screen open, with no result set and the shared
			// bitmap unchanged.
			return;
		}
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
