/*
 * Holds one shared Handler on the main looper, for posting work to the UI thread.
 */
package com.welsavel.ignite.authenticator.utils.concurency;

import android.os.Handler;
import android.os.Looper;

/**
 * Posting to the UI thread.
 */
public final class ConcurrencyUtils {
    public static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    private ConcurrencyUtils() {
    }
}
