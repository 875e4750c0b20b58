package com.ironsource.adqualitysdk.sdk.reflect;

/** A map that stands in for another and gives the map it wraps. */
interface ExtendedMap {
    /**
     * Returns the wrapped map, not this wrapper.
     */
    Object getMap();
}
