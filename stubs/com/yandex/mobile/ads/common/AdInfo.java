// Stand-in for Yandex Mobile Ads's SDK type com.yandex.mobile.ads.common.AdInfo (an ad network's SDK, not on Maven Central); called members only.
package com.yandex.mobile.ads.common;

/** What the SDK knows of an ad: its ad unit. */
public class AdInfo {
    private final String adUnitId;

    public AdInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
