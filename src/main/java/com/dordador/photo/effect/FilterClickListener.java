package com.dordador.photo.effect;

import android.view.View;

/**
 * Applies its effect's filter on the effects screen; each effect's listener only names the type.
 */
abstract class FilterClickListener implements View.OnClickListener {
	/**
	 * Only applyFilter is called on it.
	 */
	final EffectsActivity activity;
	private final FilterType type;

	FilterClickListener(EffectsActivity activity, FilterType type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void onClick(View view) {
		// Every click creates a new filter, so choosing an effect again starts it from its initial
		// values.
		activity.applyFilter(FilterFactory.create(activity, type));
	}
}
