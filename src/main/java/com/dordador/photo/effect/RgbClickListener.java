/*
 * Button listener for RGB; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class RgbClickListener extends FilterClickListener {

	RgbClickListener(EffectsActivity activity) {
		super(activity, FilterType.RGB);
	}
}
