/*
 * Button listener for emboss; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class EmbossClickListener extends FilterClickListener {

	EmbossClickListener(EffectsActivity activity) {
		super(activity, FilterType.EMBOSS);
	}
}
