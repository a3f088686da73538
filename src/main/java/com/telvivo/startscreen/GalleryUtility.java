/*
 * Adds the gallery fragment to a container of an activity under a fixed tag, and lets the activity
 * find it again by that tag. The listener wired to the fragment handles two outcomes. A finished
 * selection starts the shape screen with the chosen ids and orientations. A close only shows the
 * anchor view again. In both cases the listener removes the same fragment instance through the
 * activity's fragment manager.
 */
package com.telvivo.startscreen;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.telvivo.gallerylibrary.GalleryFragment;

import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.ShapeActivity;

/**
 * Puts the in-app gallery over a screen, under the tag the screen finds it by again.
 */
public class GalleryUtility {
    /**
     * Both the add and the lookup use this one tag, so getGalleryFragment finds only a fragment
     * that addGalleryFragment put in.
     */
    static final String TAG = "myFragmentTag";

    public static GalleryFragment addGalleryFragment(FragmentActivity activity, int containerId,
                                                     boolean restoring, View anchorView) {
        GalleryFragment fragment = new GalleryFragment();
        // The listener is built around this exact instance before the transaction commits, so its
        // remove() later takes out the fragment that was added here.
        fragment.setGalleryListener(createGalleryListener(activity, fragment, restoring, anchorView));
        activity.getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, TAG).commit();
        return fragment;
    }

    public static GalleryFragment getGalleryFragment(FragmentActivity activity) {
        // Returns null when no fragment carries the tag. That is the case before the add
        // transaction has run, or after the listener has removed the fragment.
        return (GalleryFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    /**
     * A finished selection opens the shape screen on it; either way the gallery is removed, and
     * on closing the anchor view shows again.
     */
    public static GalleryFragment.GalleryListener createGalleryListener(
            final FragmentActivity activity, final GalleryFragment fragment, boolean restoring,
            final View anchorView) {
        return new GalleryFragment.GalleryListener() {
            @Override
            public void onSelectionComplete(long[] ids, int[] orientations) {
                Intent intent = new Intent(activity, ShapeActivity.class);
                // The ids and orientations travel as two separate extras, and the shape screen has
                // to read them under these same keys.
                intent.putExtra("photo_id_list", ids);
                intent.putExtra("photo_orientation_list", orientations);
                activity.startActivity(intent);
                // The shape screen is started first and the gallery is removed afterwards, in that
                // order.
                remove();
            }

            @Override
            public void onGalleryClosed() {
                remove();
                // A null anchor view is allowed; the gallery is then just removed.
                if (anchorView != null) {
                    anchorView.setVisibility(View.VISIBLE);
                }
            }

            private void remove() {
                activity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        };
    }
}
