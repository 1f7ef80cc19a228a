// Stand-in for the Facebook Audience Network ad SDK, which no registry reached here serves: only what Note8 calls.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/**
 * No ad network can be reached here: every load answers onError, on the main looper as a network
 * answer would come, unless a test sets serveAds. The app never sets it.
 */
public final class AdNetworkStandIn {
    public static boolean serveAds;

    private AdNetworkStandIn() {
    }

    /** The listener is read when the answer comes, so one dropped meanwhile hears nothing. */
    static void answerLater(final Ad ad, final Supplier<AdListener> listenerNow) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = listenerNow.get();
            if (listener == null) {
                return;
            }
            if (serveAds) {
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, new AdError("No ad was served: no ad network is reachable"));
            }
        });
    }
}
