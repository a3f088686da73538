/*
 * Maps the seek bar's progress straight onto the mask view's image alpha.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.widget.SeekBar;

/**
 * Sets the mask's alpha, 0 to 255, from the seek bar.
 */
class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    final ShapeActivity activity;

    SeekBarChangeListener(ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // No scaling is applied, and fromUser is not checked. Progress 128 gives roughly half
        // opacity, and a value set in code applies just like a user drag.
        activity.maskView.setImageAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
