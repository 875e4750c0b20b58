package com.ironsource.adqualitysdk.sdk.reflect;

/** Names the SDK shares with its receivers. */
final class SdkConstants {
    /** The extra of a broadcast that carries its JSON data. */
    static final String EXTRA_DATA = "data";

    /**
     * Private, so the class only holds constants.
     */
    private SdkConstants() {
    }
}
