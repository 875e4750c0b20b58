package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

/** The details section of a connector's configuration: the page script template, its region and its listener. */
final class ConfigDetails {
    private final JSONObject json;

    ConfigDetails(JSONObject json) {
        // A null section becomes empty, so every getter answers instead of throwing.
        this.json = json != null ? json : new JSONObject();
    }

    /** The selectors (opcode flag + nonce): 0 gives the script template. */
    static Object dispatch(Object[] args, int flag, int nonce, int checksum) {
        if (flag + nonce != 0) {
            throw new IllegalArgumentException("no selector " + (flag + nonce));
        }
        // A missing template gives the empty text, not null.
        return ((ConfigDetails) args[0]).json.optString("template");
    }

    String getRegion() {
        return json.optString("region");
    }

    String getListener() {
        return json.optString("listener");
    }

    /** Another text of the details, or null. */
    String value(String name) {
        // Unlike the getters above, a missing name gives null rather than the empty text.
        return json.has(name) ? json.optString(name) : null;
    }
}
