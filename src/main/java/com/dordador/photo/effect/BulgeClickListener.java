/*
 * Button listener for bulge distortion; FilterClickListener builds and applies the filter on
 * click.
 */
package com.dordador.photo.effect;

class BulgeClickListener extends FilterClickListener {

	BulgeClickListener(EffectsActivity activity) {
		super(activity, FilterType.BULGE_DISTORTION);
	}
}
