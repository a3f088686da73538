/*
 * Button listener for colour balance; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class ColorBalanceClickListener extends FilterClickListener {

	ColorBalanceClickListener(EffectsActivity activity) {
		super(activity, FilterType.COLOR_BALANCE);
	}
}
