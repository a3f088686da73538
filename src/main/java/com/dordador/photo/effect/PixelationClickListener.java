/*
 * Button listener for pixelation; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class PixelationClickListener extends FilterClickListener {

	PixelationClickListener(EffectsActivity activity) {
		super(activity, FilterType.PIXELATION);
	}
}
