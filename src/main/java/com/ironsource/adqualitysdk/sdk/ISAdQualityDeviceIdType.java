package com.ironsource.adqualitysdk.sdk;

/** Which device id the SDK sends with its reports. */
public enum ISAdQualityDeviceIdType {
    /**
     * NONE is the config's default.
     */
    NONE, GAID
}
