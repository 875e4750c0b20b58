/*
 * Holds string constants used as keys of the SDK's JSON objects; the class cannot be instantiated.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

/** The keys of the SDK's JSON objects; each key is its field's name. */
final class JsonKeys {
    static final String DETAILS = "details";
    static final String ENDPOINT = "endpoint";
    static final String JSON = "json";
    static final String KEY = "key";
    static final String LABEL = "label";
    static final String LISTENER = "listener";
    static final String MATCHED_VALUE = "matchedValue";
    static final String NAME = "name";
    static final String REGION = "region";
    static final String SETTINGS = "settings";
    static final String STATE = "state";
    static final String TOKEN = "token";
    /**
     * json and region repeat the values of JSON and REGION; each pair is two separate constants,
     * so editing one leaves its twin unchanged.
     */
    static final String json = "json";
    static final String metadata = "metadata";
    static final String region = "region";
    static final String outcome = "outcome";
    static final String suffix = "suffix";
    static final String value = "value";
    static final String version = "version";
    static final String disabled = "disabled";

    /**
     * Private, so the class serves only as a holder of constants.
     */
    private JsonKeys() {
    }
}
