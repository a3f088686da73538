/*
 * Makes the mask thumbnails' scroll view the only visible one of the shape screen's three option
 * panels.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.view.View;

/**
 * Shows the mask bar and hides the other panels.
 */
class ShapeButtonClickListener implements View.OnClickListener {
    final ShapeActivity activity;

    ShapeButtonClickListener(ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each panel handler shows one panel and hides the other two, so exactly one is ever open.
        activity.frameScroll.setVisibility(View.VISIBLE);
        activity.textureLayout.setVisibility(View.GONE);
        activity.colorLayout.setVisibility(View.GONE);
    }
}
