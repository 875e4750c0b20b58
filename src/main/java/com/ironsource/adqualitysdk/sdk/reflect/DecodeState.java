package com.ironsource.adqualitysdk.sdk.reflect;

public final class DecodeState {
    /**
     * Holds three plain int fields, which start at zero.
     */
    public int first, second, third;

    /** The other names the decoders give their cursors and counters. */
    public int index, position, length, idx, shift, pos, rotation, offset, previous, rot, ch, count, counter, alen,
            alChar, char_length, char_current, char_remainder, read, listener, region;
    public int key;
    public char current, value, token, mixedChar;
    public Object seed;
}
