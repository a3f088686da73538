/*
 * Click handler that closes the ExitActivity it was built with by calling finish.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final ExitActivity activity;

	FinishClickListener(ExitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
