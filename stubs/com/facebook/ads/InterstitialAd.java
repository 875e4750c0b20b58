// Stand-in for Meta Audience Network's SDK type com.facebook.ads.InterstitialAd (an ad network's SDK, not on Maven Central); called members only.
package com.facebook.ads;

/** An interstitial ad of a placement, telling its listener. */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }
}
