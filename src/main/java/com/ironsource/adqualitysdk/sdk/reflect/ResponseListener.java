package com.ironsource.adqualitysdk.sdk.reflect;

/** Gets the answer of a request to the SDK's server. */
interface ResponseListener {
    /**
     * May throw any exception, so callers must handle failures from processing the answer.
     */
    void onResponse(NetworkResponse response) throws Exception;

    void onFailure(NetworkResponse response, String message);
}
