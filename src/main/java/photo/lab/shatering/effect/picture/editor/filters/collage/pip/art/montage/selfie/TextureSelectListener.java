/*
 * Receives the drawable id of a picked shape mask or texture.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

public interface TextureSelectListener {
	void onMaskSelected(int resId);

	void onTextureSelected(int resId);
}
