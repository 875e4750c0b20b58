package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

/** A view on one section of the SDK's remote configuration (SdkContext): its nested settings. */
abstract class ConfigBase {
    private SdkContext config;

    final void init(SdkContext config) {
        this.config = config;
    }

    final SdkContext getConfig() {
        return config;
    }

    final JSONObject getJson() {
        // init must have run first; before it config is null and this throws NullPointerException.
        return config.getNestedConfig();
    }
}
