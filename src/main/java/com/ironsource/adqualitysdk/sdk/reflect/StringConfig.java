package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * The bridge to the Fyber Marketplace (Inneractive) SDK (InneractiveAdapter). The functions its scripts call come from the
 * configuration, whose names are hidden strings, so it brings no handler of its own.
 */
final class StringConfig extends BridgeBase {
    /**
     * The name goes to BridgeBase unchanged; all behaviour comes from the configuration.
     */
    StringConfig(String name) {
        super(name);
    }
}
