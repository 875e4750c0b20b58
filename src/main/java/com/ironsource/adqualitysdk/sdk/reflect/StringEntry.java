package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * The bridge to the HyprMX SDK (PlacementConfig). The functions its scripts call come from the
 * configuration, whose names are hidden strings, so it brings no handler of its own.
 */
final class StringEntry extends BridgeBase {
    /**
     * Passes the name straight to BridgeBase; this bridge adds no state or handler of its own.
     */
    StringEntry(String name) {
        super(name);
    }
}
