/*
 * Button listener for Gaussian blur; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class GaussianBlurClickListener extends FilterClickListener {

	GaussianBlurClickListener(EffectsActivity activity) {
		super(activity, FilterType.GAUSSIAN_BLUR);
	}
}
