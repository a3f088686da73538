/*
 * Button listener for toon; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class ToonClickListener extends FilterClickListener {

	ToonClickListener(EffectsActivity activity) {
		super(activity, FilterType.TOON);
	}
}
