// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.fairbid.ads.interstitial.InterstitialListener (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.fairbid.ads.interstitial;

public interface InterstitialListener {
}
