// Stand-in for the OpenWrap ad SDK's winning bid (com.pubmatic.sdk.openwrap.core.POBBid); the ad SDK is not in the project.
package com.pubmatic.sdk.openwrap.core;

/** The bid that won an ad unit's auction. */
public class POBBid {
    public final String adUnitId;

    public POBBid(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return "POBBid for " + adUnitId;
    }
}
