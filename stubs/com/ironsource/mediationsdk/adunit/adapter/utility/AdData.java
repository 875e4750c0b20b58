// Stand-in for the ad mediation host's ad data (an ad service, not in the project).
package com.ironsource.mediationsdk.adunit.adapter.utility;

import java.util.Map;

/** The network's keys that the host was configured with, handed to init, load and show. */
public class AdData {
    private final Map<String, Object> configuration;

    public AdData(Map<String, Object> configuration) {
        this.configuration = configuration;
    }

    public Map<String, Object> getConfiguration() {
        return configuration;
    }

    /** The value as text; a key that the host wasn't given reads as an empty text. */
    public String getString(String key) {
        Object value = configuration.get(key);
        return value == null ? "" : value.toString();
    }

    /** The value as a boolean, or null for a key that the host wasn't given. */
    public Boolean getBoolean(String key) {
        Object value = configuration.get(key);
        return value == null ? null : Boolean.valueOf(value.toString());
    }
}
