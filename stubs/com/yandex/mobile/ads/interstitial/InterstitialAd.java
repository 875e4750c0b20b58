// Stand-in for Yandex Mobile Ads's SDK type com.yandex.mobile.ads.interstitial.InterstitialAd (an ad network's SDK, not on Maven Central); called members only.
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdInfo;

/** An interstitial ad: its info; tells its listener. */
public class InterstitialAd {
    private final AdInfo info;
    private InterstitialAdEventListener listener;

    public InterstitialAd(AdInfo info) {
        this.info = info;
    }

    public AdInfo getInfo() {
        return info;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        // This stub keeps the listener but never calls it, unlike the SDK, which reports ad
        // events.
        this.listener = listener;
    }
}
