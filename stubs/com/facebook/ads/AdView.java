// Stand-in for Meta Audience Network's SDK type com.facebook.ads.AdView (an ad network's SDK, not on Maven Central); called members only.
package com.facebook.ads;

/** A banner ad view of a placement, telling its listener. */
public class AdView implements Ad {
    private final String placementId;
    private AdListener listener;

    /**
     * Takes only the placement id; the SDK's constructor also takes a Context and a size.
     */
    public AdView(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
