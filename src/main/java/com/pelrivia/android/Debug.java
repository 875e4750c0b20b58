package com.pelrivia.android;

/**
 * The plug-in's log, written to Android's log under the tag "Pelrivia".
 */
public final class Debug {
    private static final String TAG = "Pelrivia";

    private Debug() {
    }

    public static void Log(String message) {
        // Debug level under TAG; filter the log by that tag.
        android.util.Log.d(TAG, message);
    }
}
