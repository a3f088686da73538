/*
 * Button listener for exposure; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class ExposureClickListener extends FilterClickListener {

	ExposureClickListener(EffectsActivity activity) {
		super(activity, FilterType.EXPOSURE);
	}
}
