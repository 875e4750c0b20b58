// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.fairbid.ads.Rewarded (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.fairbid.ads;

import com.fyber.fairbid.ads.rewarded.RewardedListener;

/** The rewarded ads: one listener for all. */
public class Rewarded {
    private static RewardedListener listener;

    public static void setRewardedListener(RewardedListener rewardedListener) {
        listener = rewardedListener;
    }
}
