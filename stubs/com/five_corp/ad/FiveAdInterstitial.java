// Stand-in for the FiveAd (LINE Ads Network) SDK's interstitial ad (an ad service, not in the project).
package com.five_corp.ad;

import android.app.Activity;

public class FiveAdInterstitial extends FiveAdFullscreen {
    public FiveAdInterstitial(Activity activity, String slotId) {
        super(activity, slotId);
    }
}
