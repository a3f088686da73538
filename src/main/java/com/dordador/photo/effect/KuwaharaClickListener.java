/*
 * Button listener for Kuwahara; FilterClickListener builds and applies the filter on click.
 */
package com.dordador.photo.effect;

class KuwaharaClickListener extends FilterClickListener {

	KuwaharaClickListener(EffectsActivity activity) {
		super(activity, FilterType.KUWAHARA);
	}
}
