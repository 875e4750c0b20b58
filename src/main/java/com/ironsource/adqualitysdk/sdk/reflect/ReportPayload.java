package com.ironsource.adqualitysdk.sdk.reflect;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/** A queued report; its id comes from its content, so a report read back from the store keeps it. */
final class ReportPayload {
    private final JSONObject json;
    private final String uniqueId;

    ReportPayload(JSONObject json) {
        this.json = json;
        // nameUUIDFromBytes gives an MD5-based UUID, so equal JSON text always yields the same id.
        this.uniqueId = UUID.nameUUIDFromBytes(json.toString().getBytes(StandardCharsets.UTF_8)).toString();
    }

    String getUniqueId() {
        return uniqueId;
    }

    JSONObject toJson() throws JSONException {
        // Returns the object itself, so later edits change the content but not uniqueId.
        return json;
    }
}
