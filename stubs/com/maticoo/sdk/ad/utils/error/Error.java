// Stand-in for the Maticoo ad SDK's error (an ad service, not in the project).
package com.maticoo.sdk.ad.utils.error;

/** Code 209 is no fill; -1 is an error of the SDK itself, not of its ad server. */
public class Error {
    private final int code;
    private final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + ":" + message;
    }
}
