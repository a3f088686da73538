/*
 * Button listener for highlight and shadow; FilterClickListener builds and applies the filter.
 */
package com.dordador.photo.effect;

class HighlightShadowClickListener extends FilterClickListener {

	HighlightShadowClickListener(EffectsActivity activity) {
		super(activity, FilterType.HIGHLIGHT_SHADOW);
	}
}
