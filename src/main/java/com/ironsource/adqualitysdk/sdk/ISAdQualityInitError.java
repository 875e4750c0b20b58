package com.ironsource.adqualitysdk.sdk;

/** Why initialisation failed; getValue() is the code the Unity side receives. */
public enum ISAdQualityInitError {
    /**
     * The codes start at 1 and are fixed here; they are not the constants' positions.
     */
    AD_NETWORK_VERSION_NOT_SUPPORTED_YET(1),
    CONNECTOR_LOAD_TIMEOUT(2);

    private final int value;

    ISAdQualityInitError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
