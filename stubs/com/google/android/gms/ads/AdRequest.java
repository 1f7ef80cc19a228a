// Stand-in for the Google Mobile Ads SDK, which no registry reached here serves: only what Note8 calls.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
