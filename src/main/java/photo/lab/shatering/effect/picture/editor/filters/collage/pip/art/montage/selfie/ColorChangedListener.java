/*
 * Tints ShapeActivity's mask view with each colour picked on the line colour picker.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.graphics.PorterDuff;

import com.telvivo.linecolorpicker.LineColorPicker;

/**
 * Tints the mask with the picked colour.
 */
class ColorChangedListener implements LineColorPicker.OnColorChangedListener {
    final ShapeActivity activity;

    ColorChangedListener(ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        // SRC_ATOP paints the colour only where the mask already has alpha, so the shape keeps its
        // outline and takes the new colour.
        activity.maskView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
