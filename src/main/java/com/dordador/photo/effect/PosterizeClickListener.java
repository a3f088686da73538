/*
 * Button listener for posterize; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class PosterizeClickListener extends FilterClickListener {

	PosterizeClickListener(EffectsActivity activity) {
		super(activity, FilterType.POSTERIZE);
	}
}
