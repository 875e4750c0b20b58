package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends the SDK's events (ad events, segments) to its server through the event connector. */
final class EventReporter {
    private final EventDispatcher connector;

    EventReporter(EventDispatcher connector) {
        this.connector = connector;
    }

    /** The selectors (opcode flag + nonce): 4 builds an event from (event, bundle id, version, source, data). */
    static Object dispatch(Object[] args, int flag, int nonce, int checksum) {
        // Only the sum is checked: flag -2 with nonce 6 also selects 4.
        if (flag + nonce != 4) {
            throw new IllegalArgumentException("no selector " + (flag + nonce));
        }
        try {
            // A fifth argument that is not an object starts an empty event. The four fixed keys
            // override same-named keys already in it.
            JSONObject event = args[4] instanceof JSONObject ? JsonUtils.copy((JSONObject) args[4]) : new JSONObject();
            return event.put("event", args[0]).put("bundleId", args[1]).put("version", args[2]).put("source", args[3]);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    String report(String name, JSONObject event) {
        // No result callback is passed, so only the returned text carries a result.
        return connector.trackEvent(name, event.toString(), null);
    }

    /** Sends the event with its metadata merged in. */
    String reportEvent(String name, JSONObject event, JSONObject meta) {
        JSONObject merged = JsonUtils.copy(event);
        if (meta != null) {
            JsonUtils.mergeInto(meta, merged);
        }
        return report(name, merged);
    }

    String token(String name, JSONObject data) {
        return report(name, data);
    }
}
