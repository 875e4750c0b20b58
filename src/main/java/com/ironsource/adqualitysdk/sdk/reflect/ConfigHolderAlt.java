package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * The bridge to the Smaato SDK (ObfuscatedSmaatoStrings). The functions its scripts call come from the
 * configuration, whose names are hidden strings, so it brings no handler of its own.
 */
final class ConfigHolderAlt extends BridgeBase {
    ConfigHolderAlt(String name) {
        super(name);
    }
}
