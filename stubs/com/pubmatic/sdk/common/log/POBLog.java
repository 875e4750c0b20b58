// Stand-in for the OpenWrap ad SDK's logger (com.pubmatic.sdk.common.log.POBLog); the ad SDK is not in the project.
package com.pubmatic.sdk.common.log;

import android.util.Log;

/** Writes the SDK's debug messages to the Android log. */
public final class POBLog {
    private POBLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
