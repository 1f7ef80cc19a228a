/*
 * Tests how Note8 reacts to ad answers from com.facebook.ads, which arrive as posts on the main
 * looper and succeed only while AdNetworkStandIn.serveAds is true. open and press idle the main
 * looper after each step, so those answers and any toasts land before the assertions read them.
 */
package com.jaldetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdNetworkStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Note8AdsTest {
    private Note8 note8;

    /**
     * serveAds is static and outlives a test, so it is switched off after each one that turned it
     * on.
     */
    @After
    public void serveNoAds() {
        AdNetworkStandIn.serveAds = false;
    }

    private void open() {
        note8 = Robolectric.buildActivity(Note8.class).setup().get();
        // Runs the posted ad answers queued by loadAd during setup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void press(int buttonId) {
        note8.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedBannerShowsTheFallbackBannerAndALoadedOneDoesNot() {
        open();
        ViewGroup container = note8.findViewById(R.id.adViewContainer);
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(View.VISIBLE, note8.findViewById(R.id.adView).getVisibility());
        // With no ads served, the Facebook banner is the container's first child, the view with id
        // adView stays visible, and its load is logged exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());

        // A fresh activity opened with ads served gets a loaded banner, and then the adView view
        // is hidden.
        AdNetworkStandIn.serveAds = true;
        open();
        assertEquals(View.GONE, note8.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void interstitialLoadsOnlyOnTriggerIndicesInBothDirections() {
        open();
        press(R.id.next);
        press(R.id.next);
        assertEquals(0, ShadowToast.shownToastCount());
        press(R.id.next);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Error: No ad was served: no ad network is reachable", ShadowToast.getTextOfLatestToast());
        press(R.id.next);
        assertEquals(1, ShadowToast.shownToastCount());
        press(R.id.previous);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /**
     * When the interstitial loads it is shown straight away: show logs once under its tag at index
     * 3, and no error toast appears.
     */
    @Test
    public void loadedInterstitialIsShownAtOnce() {
        AdNetworkStandIn.serveAds = true;
        open();
        press(R.id.next);
        press(R.id.next);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        press(R.id.next);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
