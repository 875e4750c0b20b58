// Stand-in for the Kidoz ad SDK's start-up (an ad service, not in the project).
package com.kidoz.sdk.api;

import android.content.Context;

/**
 * Holds the publisher that the SDK serves ads for. Its ads fill only for a publisher it was
 * started with; with none, or an empty one, every load ends in no fill.
 */
public final class Kidoz {
    private static Context appContext;
    private static String publisherId;

    private Kidoz() {
    }

    public static void initialize(Context context, String publisherId) {
        appContext = context.getApplicationContext();
        Kidoz.publisherId = publisherId;
    }

    public static String getSDKVersion() {
        // A fixed number here; Kidoz returns its SDK's actual version.
        return "1.0.0";
    }

    public static boolean hasFill() {
        return appContext != null && publisherId != null && !publisherId.isEmpty();
    }
}
