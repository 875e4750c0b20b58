// Stand-in for myTarget's SDK type com.my.target.ads.RewardedAd (an ad network's SDK, not on Maven Central); called members only.
package com.my.target.ads;

/** A rewarded ad with its listener type. */
public class RewardedAd {
    public interface RewardedAdListener {
    }
}
