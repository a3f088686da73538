/*
 * Button listener for false colour; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class FalseColorClickListener extends FilterClickListener {

	FalseColorClickListener(EffectsActivity activity) {
		super(activity, FilterType.FALSE_COLOR);
	}
}
