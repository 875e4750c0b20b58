package com.ironsource.adqualitysdk.sdk.reflect;

public final class DecodeState2 {

    public char startChar, endChar;
    public int length, offset;

    /** The other names the decoders give their cursors and counters. */
    public int index, position, previous, current, region, count, cur, value, prev, counter, i, idx, pos, shift;
    public char key;
    public Object seed;
}
