/*
 * Button listener for the lookup effect; FilterClickListener builds and applies the filter.
 */
package com.dordador.photo.effect;

class LookupAmatorkaClickListener extends FilterClickListener {

	LookupAmatorkaClickListener(EffectsActivity activity) {
		super(activity, FilterType.LOOKUP_AMATORKA);
	}
}
