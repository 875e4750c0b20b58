package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.os.SystemClock;
import android.util.DisplayMetrics;

/** The screen's size and the clocks, as the scripts read them. */
final class DeviceInfo {
    private final DisplayMetrics metrics;

    DeviceInfo(Context context) {
        this.metrics = context.getResources().getDisplayMetrics();
    }

    int getWidth() {
        return metrics.widthPixels;
    }

    int getHeight() {
        return metrics.heightPixels;
    }

    /** Milliseconds since the device started. */
    long getTimestamp() {
        // Counts deep sleep too and never goes back when the wall clock is set.
        return SystemClock.elapsedRealtime();
    }

    /** The wall-clock time when the device started, in milliseconds. */
    long getUptime() {
        // Wall time now minus time since boot: 1000000 − 400000 gives 600000; it moves if the wall
        // clock is changed.
        return System.currentTimeMillis() - SystemClock.elapsedRealtime();
    }
}
