package com.ironsource.adqualitysdk.sdk;

/** The ad types the SDK reports; fromInt maps the int a caller passes (its position here). */
public enum ISAdQualityAdType {
    UNKNOWN, INTERSTITIAL, REWARDED, REWARDED_VIDEO, VIDEO;

    public static ISAdQualityAdType fromInt(int value) {
        ISAdQualityAdType[] types = values();
        // Out-of-range values, negative or above 4, map to UNKNOWN; for example, 2 gives REWARDED.
        // Reordering the constants changes what each int means.
        return value >= 0 && value < types.length ? types[value] : UNKNOWN;
    }
}
