package com.ironsource.adqualitysdk.sdk.reflect;

/** Gets the result of a request the offer controller ran, on the main thread. */
interface TaskParams {
    /**
     * This may throw any checked Exception, so whoever delivers the result must catch it.
     */
    void deliver(ConfigResult result) throws Exception;
}
