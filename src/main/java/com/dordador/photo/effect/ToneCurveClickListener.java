/*
 * Button listener for tone curve; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class ToneCurveClickListener extends FilterClickListener {

	ToneCurveClickListener(EffectsActivity activity) {
		super(activity, FilterType.TONE_CURVE);
	}
}
