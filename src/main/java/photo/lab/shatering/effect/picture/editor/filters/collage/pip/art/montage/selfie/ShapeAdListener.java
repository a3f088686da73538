/*
 * An AdListener that overrides none of its callbacks; it only holds the activity.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import com.google.android.gms.ads.AdListener;

/**
 * The shape screen's interstitial listener.
 */
class ShapeAdListener extends AdListener {
    final ShapeActivity activity;

    ShapeAdListener(ShapeActivity activity) {
        this.activity = activity;
    }
}
