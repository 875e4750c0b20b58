package com.welsavel.ignite.authenticator.logger;

import android.util.Log;

import java.util.Locale;

/**
 * The authenticator's logger; messages are format strings with their arguments.
 */
public final class IgniteLogger {
    private IgniteLogger() {
    }

    public static void error(String format, Object... args) {
        // Locale.US keeps number formatting the same on every device language.
        Log.e("Ignite", String.format(Locale.US, format, args));
    }
}
