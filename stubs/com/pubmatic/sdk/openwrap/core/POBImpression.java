// Stand-in for the OpenWrap ad SDK's impression (com.pubmatic.sdk.openwrap.core.POBImpression); the ad SDK is not in the project.
package com.pubmatic.sdk.openwrap.core;

/** One ad slot of a request: its ad unit and where it sits on the screen. */
public class POBImpression {
    public final String adUnitId;
    private POBRequest.AdPosition adPosition = POBRequest.AdPosition.UNKNOWN;

    public POBImpression(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdPosition(POBRequest.AdPosition adPosition) {
        this.adPosition = adPosition;
    }

    public POBRequest.AdPosition getAdPosition() {
        return adPosition;
    }
}
