// Stand-in for the Kidoz ad SDK's error (an ad service, not in the project).
package com.kidoz.sdk.api.general;

/** Code 10404 is no fill; -1 is an error of the SDK itself, not of its ad server. */
public class KidozError {
    private final int errorCode;
    private final String message;

    public KidozError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "KidozError{" + errorCode + ", " + message + "}";
    }
}
