/*
 * Click handler that opens the effects screen for a result under request code 666, the code the
 * tests match on.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.content.Intent;
import android.view.View;

import com.dordador.photo.effect.EffectsActivity;

/**
 * Opens the effects screen on PreviewImages.mainBitmap; its result comes back as 666.
 */
class EffectButtonClickListener implements View.OnClickListener {
    final ShapeActivity activity;

    EffectButtonClickListener(ShapeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No extras are added, because the effects screen works on the shared
        // PreviewImages.mainBitmap rather than on the intent.
        activity.startActivityForResult(new Intent(activity, EffectsActivity.class), 666);
    }
}
