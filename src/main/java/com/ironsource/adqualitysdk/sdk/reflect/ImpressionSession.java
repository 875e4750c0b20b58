package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

/** The tracking of one impression: its latest data and the callback its script handed, until flushed. */
final class ImpressionSession {
    private JSONObject json;
    private ImpressionCallback callback;

    ImpressionSession(JSONObject json) {
        this.json = json;
    }

    /** The selectors (opcode flag + nonce): 0 takes new data (session, JSON), 2 flushes the session. */
    static Object dispatch(Object[] args, int flag, int nonce, int checksum) {
        ImpressionSession session = (ImpressionSession) args[0];
        // Locks the same monitor as handle, so new data, a flush and a new callback never
        // interleave.
        synchronized (session) {
            switch (flag + nonce) {
                case 0:
                    session.json = (JSONObject) args[1];
                    return null;
                // Flushing drops only the callback; the latest JSON stays in the session.
                case 2:
                    session.callback = null;
                    return null;
                default:
                    throw new IllegalArgumentException("no selector " + (flag + nonce));
            }
        }
    }

    synchronized void handle(ImpressionCallback callback) {
        this.callback = callback;
    }
}
