/*
 * Declares an empty final class with no members.
 */
package photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie;

public final class Utils{
}
