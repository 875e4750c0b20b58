package com.ironsource.adqualitysdk.sdk;

/** Told when an ad the SDK follows is displayed or closed. */
public interface ISAdQualityAdListener {
    void adDisplayed(String placement, ISAdQualityAdType adType);

    void adClosed(String placement, ISAdQualityAdType adType);
}
