// Stand-in for the Facebook Audience Network ad SDK, which no registry reached here serves: only what Note8 calls.
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
