// Stand-in for the Facebook Audience Network ad SDK, which no registry reached here serves: only what Note8 calls.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdNetworkStandIn.answerLater(this, () -> adListener);
    }

    public boolean show() {
        Log.i("InterstitialAd", "shown");
        return true;
    }

    public void destroy() {
        adListener = null;
    }
}
