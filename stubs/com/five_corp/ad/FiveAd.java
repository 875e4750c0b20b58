// Stand-in for the FiveAd (LINE Ads Network) SDK's start-up (an ad service, not in the project).
package com.five_corp.ad;

import android.content.Context;

/** Started once a process with the app's config. */
public final class FiveAd {
    private static Context appContext;
    private static FiveAdConfig config;

    private FiveAd() {
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static void initialize(Context context, FiveAdConfig config) {
        appContext = context.getApplicationContext();
        FiveAd.config = config;
    }

    public static String getSdkSemanticVersion() {
        return "1.0.0";
    }
}
