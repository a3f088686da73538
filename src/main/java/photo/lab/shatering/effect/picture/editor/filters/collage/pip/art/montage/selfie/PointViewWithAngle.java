/*
 * A PointF used as a direction vector to measure the turn between two vectors in degrees.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

import android.graphics.PointF;

public class PointViewWithAngle extends PointF {
	public static float angleBetween(PointViewWithAngle from, PointViewWithAngle to) {
		// Both arguments are normalized in place, so the caller's vectors change.
		from.normalize();
		to.normalize();

		return (float) ((Math.atan2(to.y, to.x) - Math.atan2(from.y, from.x)) * (180 / Math.PI));
	}
	
	public void normalize() {
		float length = (float)Math.sqrt(x * x + y * y);
		x /= length;
		y /= length;
	}
}
