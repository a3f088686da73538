/*
 * Button listener for monochrome; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class MonochromeClickListener extends FilterClickListener {

	MonochromeClickListener(EffectsActivity activity) {
		super(activity, FilterType.MONOCHROME);
	}
}
