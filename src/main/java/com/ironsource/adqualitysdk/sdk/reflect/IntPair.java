/*
 * Plain mutable holder for two ints, an index and an object key.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

public final class IntPair {
    public int first;
    public int second;

    public int index;
    public Object key;
}
