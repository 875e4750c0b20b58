package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * The bridge to the older Vungle SDK (VungleAdapterSource.VungleWarrenSource). The functions its scripts call come from the
 * configuration, whose names are hidden strings, so it brings no handler of its own.
 */
final class LegacyKeyedConfigApi extends BridgeBase {
    /**
     * name goes unchanged to BridgeBase; this class adds no state.
     */
    LegacyKeyedConfigApi(String name) {
        super(name);
    }
}
