/*
 * Button listener for levels; FilterClickListener builds and applies the preset filter.
 */
package com.dordador.photo.effect;

class LevelsClickListener extends FilterClickListener {

	LevelsClickListener(EffectsActivity activity) {
		super(activity, FilterType.LEVELS_FILTER_MIN);
	}
}
