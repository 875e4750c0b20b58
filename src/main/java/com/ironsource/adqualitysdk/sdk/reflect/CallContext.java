package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

/** Handed to each bridge handler: what a handler observes in an ad SDK goes back to the script runtime through it. */
public interface CallContext {
    /**
     * Handlers pass what they observed as a message and its values.
     */
    void onSession(String message, List<Object> values);
}
