// Stand-in for myTarget's SDK type com.my.target.ads.InterstitialAd (an ad network's SDK, not on Maven Central); called members only.
package com.my.target.ads;

/** An interstitial ad with its listener type. */
public class InterstitialAd {
    public interface InterstitialAdListener {
    }
}
