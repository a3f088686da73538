/*
 * Button listener for grayscale; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class GrayscaleClickListener extends FilterClickListener {

	GrayscaleClickListener(EffectsActivity activity) {
		super(activity, FilterType.GRAYSCALE);
	}
}
