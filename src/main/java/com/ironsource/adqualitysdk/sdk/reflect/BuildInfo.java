/*
 * Gives the OS release text and adds the OS API level, the app's package name and its version name
 * to a request's JSON.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The OS build and the app's own build, for the SDK's requests. */
final class BuildInfo {
    private BuildInfo() {
    }

    static String getBuild() {
        return Build.VERSION.RELEASE;
    }

    static void addBuild(Context context, JSONObject json) throws JSONException {
        json.put("osApiLevel", Build.VERSION.SDK_INT);
        json.put("bundleId", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("appVersion", info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // When the app's own package can't be found, appVersion is still written, as JSON
            // null, so the key is always present.
            json.put("appVersion", JSONObject.NULL);
        }
    }
}
