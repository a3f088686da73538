/*
 * Button listener for white balance; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class WhiteBalanceClickListener extends FilterClickListener {

	WhiteBalanceClickListener(EffectsActivity activity) {
		super(activity, FilterType.WHITE_BALANCE);
	}
}
