package com.welsavel.ignite.authenticator.events;

import android.util.Log;

/**
 * Reports an error event with its cause to the Android log.
 */
public final class ErrorEventLogger {
    private ErrorEventLogger() {
    }

    public static void log(EventType type, Throwable error) {
        // The event's enum name is the message; the stack trace goes with it.
        Log.e("IgniteEvent", type.name(), error);
    }
}
