/*
 * Button listener for vignette; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class VignetteClickListener extends FilterClickListener {

	VignetteClickListener(EffectsActivity activity) {
		super(activity, FilterType.VIGNETTE);
	}
}
