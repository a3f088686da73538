/*
 * Makes the texture bar the only visible one of the shape screen's three option panels.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.view.View;

/**
 * Shows the texture bar and hides the other panels.
 */
class TextureButtonClickListener implements View.OnClickListener {
    final ShapeActivity activity;

    TextureButtonClickListener(ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Same pattern as the colour and mask handlers, with a different panel shown.
        activity.textureLayout.setVisibility(View.VISIBLE);
        activity.frameScroll.setVisibility(View.GONE);
        activity.colorLayout.setVisibility(View.GONE);
    }
}
