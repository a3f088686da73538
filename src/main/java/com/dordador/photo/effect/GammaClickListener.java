/*
 * Button listener for gamma; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class GammaClickListener extends FilterClickListener {

	GammaClickListener(EffectsActivity activity) {
		super(activity, FilterType.GAMMA);
	}
}
