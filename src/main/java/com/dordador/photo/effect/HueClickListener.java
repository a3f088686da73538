/*
 * Button listener for hue; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class HueClickListener extends FilterClickListener {

	HueClickListener(EffectsActivity activity) {
		super(activity, FilterType.HUE);
	}
}
