package com.ironsource.adqualitysdk.sdk.reflect;

/** An ad network's adapter as the configuration lists it: whether it is turned off for an app key. */
interface Adapter {
    /**
     * True when the configuration turns this adapter off for the given app key.
     */
    boolean isDisabledFor(String appKey);
}
