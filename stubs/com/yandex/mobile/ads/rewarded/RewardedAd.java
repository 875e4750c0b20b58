// Stand-in for Yandex Mobile Ads's SDK type com.yandex.mobile.ads.rewarded.RewardedAd (an ad network's SDK, not on Maven Central); called members only.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdInfo;

/** A rewarded ad: its info; tells its listener. */
public class RewardedAd {
    private final AdInfo info;
    private RewardedAdEventListener listener;

    public RewardedAd(AdInfo info) {
        this.info = info;
    }

    public AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        // This stub keeps the listener but never calls it, unlike the SDK, which reports ad
        // events.
        this.listener = listener;
    }
}
