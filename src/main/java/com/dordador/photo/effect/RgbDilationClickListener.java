/*
 * Button listener for RGB dilation; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class RgbDilationClickListener extends FilterClickListener {

	RgbDilationClickListener(EffectsActivity activity) {
		super(activity, FilterType.RGB_DILATION);
	}
}
