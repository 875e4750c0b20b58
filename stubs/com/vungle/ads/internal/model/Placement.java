// Stand-in for Vungle (Liftoff)'s SDK type com.vungle.ads.internal.model.Placement (an ad network's SDK, not on Maven Central); called members only.
package com.vungle.ads.internal.model;

/** A placement: its reference id and whether it is rewarded. */
public class Placement {
    private final String referenceId;
    private final boolean rewardedVideo;

    public Placement(String referenceId, boolean rewardedVideo) {
        this.referenceId = referenceId;
        this.rewardedVideo = rewardedVideo;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public boolean isRewardedVideo() {
        return rewardedVideo;
    }
}
