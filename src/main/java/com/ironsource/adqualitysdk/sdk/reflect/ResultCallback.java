package com.ironsource.adqualitysdk.sdk.reflect;

/** Gets the result of a request, as text. */
interface ResultCallback {
    /**
     * No failure method, so the result string is the only outcome delivered.
     */
    void onResult(String result);
}
