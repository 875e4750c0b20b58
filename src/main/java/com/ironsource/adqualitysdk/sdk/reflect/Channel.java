package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * The bridge to the Unity Ads SDK (UnityAdsAdapterSource), and the one to its older form
 * (ChannelBuilder, UnityAdsLegacySource). The functions their scripts call come from the
 * configuration, whose names are hidden strings, so they bring no handler of their own.
 */
final class Channel extends BridgeBase {
    /**
     * No handler table, so invoke on this bridge or ChannelBuilder throws NoSuchMethodException.
     */
    Channel(String name) {
        super(name);
    }

    static final class ChannelBuilder extends BridgeBase {
        ChannelBuilder(String name) {
            super(name);
        }
    }
}
