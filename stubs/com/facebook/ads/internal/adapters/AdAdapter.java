// Stand-in for Meta Audience Network's SDK type com.facebook.ads.internal.adapters.AdAdapter (an ad network's SDK, not on Maven Central); called members only.
package com.facebook.ads.internal.adapters;

import com.facebook.ads.internal.protocol.AdPlacementType;

/** The SDK's adapter of an ad: its placement type. */
public class AdAdapter {
    private final AdPlacementType placementType;

    public AdAdapter(AdPlacementType placementType) {
        this.placementType = placementType;
    }

    public AdPlacementType getPlacementType() {
        return placementType;
    }
}
