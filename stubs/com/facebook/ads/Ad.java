// Stand-in for the Facebook Audience Network ad SDK, which no registry reached here serves: only what Note8 calls.
package com.facebook.ads;

public interface Ad {
}
