package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * The bridge to the FiveAd SDK (FiveAdBinding). The functions its scripts call come from the
 * configuration, whose names are hidden strings, so it brings no handler of its own.
 */
final class FiveAdBridge extends BridgeBase {
    /**
     * Forwards the name unchanged; this class adds no state and overrides nothing from BridgeBase.
     */
    FiveAdBridge(String name) {
        super(name);
    }
}
