/*
 * Immutable holder for one configuration response: a raw payload string, a timestamp, and a Header
 * that pairs a numeric code with a label.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigResult {
    private Header header;
    private long timestamp;
    private String payload;

    public static final class Header {
        private String label;
        private int code;

        public Header(int i, String str) {
            this.code = i;
            this.label = str;
        }

        public final int getCode() {
            return this.code;
        }

        public final String getLabel() {
            return this.label;
        }
    }

    /**
     * Arguments arrive in a different order from Header's constructor: the int and the second
     * string are swapped into Header(code, label).
     */
    public ConfigResult(String str, int i, String str2, long j) {
        this.payload = str;
        this.timestamp = j;
        this.header = new Header(i, str2);
    }

    public final String getPayload() {
        return this.payload;
    }

    /**
     * A null or empty payload yields a fresh empty JSONObject instead of an error. Any other text
     * is parsed, and a JSONException propagates if it is not a valid JSON object.
     */
    public final JSONObject getPayloadJson() throws JSONException {
        if (TextUtils.isEmpty(this.payload)) {
            return new JSONObject();
        }
        return new JSONObject(this.payload);
    }

    public final Header getHeader() {
        return this.header;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
