// Stand-in for the Maticoo ad SDK's logger (an ad service, not in the project).
package com.maticoo.sdk.utils.log;

import android.util.Log;

public final class AdLog {
    private static final AdLog SINGLETON = new AdLog();

    private AdLog() {
    }

    public static AdLog getSingleton() {
        return SINGLETON;
    }

    public void LogD(String message) {
        Log.d("Maticoo", message);
    }
}
