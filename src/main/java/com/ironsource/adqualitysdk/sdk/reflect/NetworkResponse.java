/*
 * Holds one server answer as SdkConfig builds it and passes it to a ResponseListener. The code and
 * message are paired in a Status, and the headers and body are kept as given.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** An HTTP answer: its status, headers and JSON body. */
final class NetworkResponse {
    private final Status status;
    /**
     * May be empty: the configuration request passes an empty map. SdkConfig copies only the first
     * value of each named header into the body's "headers" object.
     */
    private final Map<String, List<String>> headers;
    private final JSONObject body;

    NetworkResponse(int code, String message, Map<String, List<String>> headers, JSONObject body) {
        this.status = new Status(code, message);
        this.headers = headers;
        this.body = body;
    }

    Status getStatus() {
        return status;
    }

    Map<String, List<String>> getHeaders() {
        return headers;
    }

    JSONObject getBody() {
        return body;
    }

    static final class Status {
        private final int code;
        private final String message;

        Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        int getCode() {
            return code;
        }

        String getMessage() {
            return message;
        }
    }
}
