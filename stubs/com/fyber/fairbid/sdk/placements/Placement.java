// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.fairbid.sdk.placements.Placement (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.fairbid.sdk.placements;

import com.fyber.fairbid.internal.Constants;

/** A placement: its name and ad type. */
public class Placement {
    private final String name;
    private final Constants.AdType adType;

    public Placement(String name, Constants.AdType adType) {
        this.name = name;
        this.adType = adType;
    }

    public String getName() {
        return name;
    }

    public Constants.AdType getAdType() {
        return adType;
    }
}
