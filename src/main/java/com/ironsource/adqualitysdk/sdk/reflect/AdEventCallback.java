package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

/** Told of each ad event; returns the data it adds to the event, or null. */
interface AdEventCallback {
    /**
     * A null answer means the callback adds nothing to the event.
     */
    JSONObject onEvent(String event, JSONObject data);
}
