// Stand-in for the FiveAd (LINE Ads Network) SDK's rewarded video ad (an ad service, not in the project).
package com.five_corp.ad;

import android.app.Activity;

public class FiveAdVideoReward extends FiveAdFullscreen {
    public FiveAdVideoReward(Activity activity, String slotId) {
        super(activity, slotId);
    }
}
