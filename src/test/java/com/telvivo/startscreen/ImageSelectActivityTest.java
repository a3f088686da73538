/*
 * Runs ImageSelectActivity under Robolectric and checks four things. With no active network, the
 * web view collapses, the ad is hidden, the offline text shows, and back simply finishes. The
 * website, rate and share buttons send their intents. Online, back opens ExitActivity.
 * ExitActivity's two buttons either finish it or return to the start screen.
 */
package com.telvivo.startscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.ExitActivity;
import photo.lab.shatering.effect.picture.editor.filters.collage.pip.art.montage.selfie.R;

/** The start screen's links, offline state and back, and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectActivityTest {

    private static ImageSelectActivity start() {
        return Robolectric.setupActivity(ImageSelectActivity.class);
    }

    @Test
    public void offlineShowsTheTextCollapsesTheWebViewAndBackOnlyLeaves() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the connectivity service report offline; this must be set
        // before start() so the activity's setup sees it.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        ImageSelectActivity activity = start();
        // Offline, the web view is collapsed to zero height rather than hidden.
        assertEquals(0, activity.findViewById(R.id.webView).getLayoutParams().height);
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.offline).getVisibility());
        activity.onBackPressed();
        // Offline, back starts no further activity, not even the exit screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void websiteRateAndShareOpenTheirPages() {
        ImageSelectActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.website).performClick();
        Intent website = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals(AppUtils.WEBSITE_URL, website.getDataString());
        activity.findViewById(R.id.rate).performClick();
        // The store link is built from the package name in lower case.
        assertEquals("market://details?id=" + activity.getPackageName().toLowerCase(),
                shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.share).performClick();
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text only has to contain the app name; the rest of the message is not
        // checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_name)));
    }

    @Test
    public void backOnlineOpensTheExitScreen() {
        ImageSelectActivity activity = start();
        activity.onBackPressed();
        // Online, back is expected to start ExitActivity and finish the start screen.
        assertEquals(ExitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitScreenExitsOrGoesBackToTheStart() {
        Activity exit = Robolectric.setupActivity(ExitActivity.class);
        exit.findViewById(R.id.Exitapps).performClick();
        assertTrue(exit.isFinishing());

        // A fresh ExitActivity is needed because the first one has already finished.
        exit = Robolectric.setupActivity(ExitActivity.class);
        exit.findViewById(R.id.Reteunsapps).performClick();
        Intent back = shadowOf(exit).getNextStartedActivity();
        assertEquals(ImageSelectActivity.class.getName(), back.getComponent().getClassName());
        // The return intent must carry FLAG_ACTIVITY_CLEAR_TOP, which is tested here as a bit in
        // the flags mask.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(exit.isFinishing());
    }
}
