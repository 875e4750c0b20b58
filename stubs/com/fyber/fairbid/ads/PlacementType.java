// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.fairbid.ads.PlacementType (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.fairbid.ads;

/** The kinds of placement. */
public enum PlacementType {
    BANNER, INTERSTITIAL, REWARDED, UNKNOWN
}
