/*
 * Button listener for sepia; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class SepiaClickListener extends FilterClickListener {

	SepiaClickListener(EffectsActivity activity) {
		super(activity, FilterType.SEPIA);
	}
}
