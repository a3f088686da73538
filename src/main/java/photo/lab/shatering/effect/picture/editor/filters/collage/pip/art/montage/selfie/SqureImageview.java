/*
 * An ImageView that only adds 8-pixel padding on every side when made through the one- or
 * two-argument constructor; drawing is left to ImageView.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SqureImageview extends ImageView {
	public SqureImageview(Context context) {
		this(context, null);
	}

	public SqureImageview(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		// The three-argument constructor alone skips this padding.
		setPadding(8, 8, 8,8);
	}

	public SqureImageview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}


}
