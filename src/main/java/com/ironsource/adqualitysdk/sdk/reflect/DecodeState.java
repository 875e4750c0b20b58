package com.ironsource.adqualitysdk.sdk.reflect;

public final class DecodeState {
    /**
     * Holds three plain int fields, which start at zero.
     */
    public int first, second, third;
}
