// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.fairbid.internal.Constants (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.fairbid.internal;

import com.fyber.fairbid.ads.PlacementType;

/** The SDK's constants. */
public class Constants {
    /** The ad types, each with its placement type. */
    public enum AdType {
        BANNER(PlacementType.BANNER), INTERSTITIAL(PlacementType.INTERSTITIAL), REWARDED(PlacementType.REWARDED),
        UNKNOWN(PlacementType.UNKNOWN);

        private final PlacementType placementType;

        AdType(PlacementType placementType) {
            this.placementType = placementType;
        }

        public PlacementType getPlacementType() {
            return placementType;
        }
    }
}
