/*
 * Button listener for dilation; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class DilationClickListener extends FilterClickListener {

	DilationClickListener(EffectsActivity activity) {
		super(activity, FilterType.DILATION);
	}
}
