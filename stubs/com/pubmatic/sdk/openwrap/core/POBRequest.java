// Stand-in for the OpenWrap ad SDK's ad request (com.pubmatic.sdk.openwrap.core.POBRequest); the ad SDK is not in the project.
package com.pubmatic.sdk.openwrap.core;

/** An ad request: the publisher, the profile and the impression asked for. */
public class POBRequest {
    public final String publisherId;
    public final int profileId;
    public final POBImpression impression;

    public POBRequest(String publisherId, int profileId, POBImpression impression) {
        this.publisherId = publisherId;
        this.profileId = profileId;
        this.impression = impression;
    }

    /** Where the ad sits on the screen. */
    public enum AdPosition {
        UNKNOWN, HEADER, FOOTER
    }
}
