package com.ironsource.adqualitysdk.sdk.reflect;

public final class DecodeState2 {

    public char startChar, endChar;
    public int length, offset;
}
