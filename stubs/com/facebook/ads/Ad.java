// Stand-in for Meta Audience Network's SDK type com.facebook.ads.Ad (an ad network's SDK, not on Maven Central); called members only.
package com.facebook.ads;

/** An ad of a placement. */
public interface Ad {
    String getPlacementId();
}
