// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.fairbid.ads.Interstitial (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.interstitial.InterstitialListener;

/** The interstitials: one listener for all. */
public class Interstitial {
    private static InterstitialListener listener;

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }
}
