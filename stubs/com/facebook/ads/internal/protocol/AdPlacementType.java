// Stand-in for Meta Audience Network's SDK type com.facebook.ads.internal.protocol.AdPlacementType (an ad network's SDK, not on Maven Central); called members only.
package com.facebook.ads.internal.protocol;

/** The kinds of placement. */
public enum AdPlacementType {
    BANNER, INTERSTITIAL, NATIVE, REWARDED_VIDEO
}
