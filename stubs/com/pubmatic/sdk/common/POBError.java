// Stand-in for the OpenWrap ad SDK's error (com.pubmatic.sdk.common.POBError); the ad SDK is not in the project.
package com.pubmatic.sdk.common;

/** Why a load or a show failed: a code and a message. */
public class POBError {
    public static final int INVALID_REQUEST = 1;
    public static final int AD_NOT_READY = 2;

    private final int code;
    private final String message;

    public POBError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    @Override
    public String toString() {
        return "POBError " + code + ": " + message;
    }
}
