package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.view.View;

/**
 * Shows the colour picker and the alpha bar and hides the other panels.
 */
class ColorButtonClickListener implements View.OnClickListener {
    final ShapeActivity activity;

    ColorButtonClickListener(ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The three panels share one space. Each button shows one of them and hides the other two,
        // so a new panel must be hidden in all three listeners.
        activity.colorLayout.setVisibility(View.VISIBLE);
        activity.textureLayout.setVisibility(View.GONE);
        activity.frameScroll.setVisibility(View.GONE);
    }
}
