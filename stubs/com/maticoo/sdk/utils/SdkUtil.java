// Stand-in for the Maticoo ad SDK's helpers (an ad service, not in the project).
package com.maticoo.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class SdkUtil {
    /** The manifest's application meta-data that may hold the app key. */
    private static final String APP_KEY_META_DATA = "maticoo.app_key";

    private SdkUtil() {
    }

    /** The app key from the manifest's meta-data, or null when it has none. */
    public static String retrieveAppKeyFromMetadata(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(APP_KEY_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
