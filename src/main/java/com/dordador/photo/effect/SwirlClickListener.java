/*
 * Button listener for swirl; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class SwirlClickListener extends FilterClickListener {

	SwirlClickListener(EffectsActivity activity) {
		super(activity, FilterType.SWIRL);
	}
}
