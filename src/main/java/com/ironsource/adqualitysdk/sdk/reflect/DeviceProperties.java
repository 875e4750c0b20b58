/*
 * Static helpers each add one group of device facts to a request's JSON: network type, install and
 * update times, whether the build has test keys, locale, screen size and density, and the primary
 * CPU ABI. Each may throw JSONException from put, which the caller must handle.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's properties, added to the SDK's requests. */
final class DeviceProperties {
    private DeviceProperties() {
    }

    static String getPlatform() {
        return "android";
    }

    /** The type of the active network, or none. */
    static void addNetwork(Context context, JSONObject json) throws JSONException {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        // A connected active network gives its type name, such as "WIFI"; a missing service, no
        // active network or one not connected gives "none".
        json.put("connectionType", network != null && network.isConnected() ? network.getTypeName() : "none");
    }

    /** When the app was installed and last updated, when asked for. */
    static void addConnection(Context context, JSONObject json, boolean addInstallationDate) throws JSONException {
        if (!addInstallationDate) {
            return;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("installDate", info.firstInstallTime);
            json.put("updateDate", info.lastUpdateTime);
        } catch (PackageManager.NameNotFoundException e) {
            // Only installDate is set to null here; updateDate is left out.
            json.put("installDate", JSONObject.NULL);
        }
    }

    static void addFlags(JSONObject json) throws JSONException {
        // TAGS may be null; the flag is true only when the tags contain "test-keys".
        json.put("testKeys", Build.TAGS != null && Build.TAGS.contains("test-keys"));
    }

    static void addLocale(JSONObject json) throws JSONException {
        Locale locale = Locale.getDefault();
        json.put("language", locale.getLanguage());
        json.put("country", locale.getCountry());
    }

    static void addScreen(Context context, JSONObject json) throws JSONException {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        json.put("screenWidth", metrics.widthPixels);
        json.put("screenHeight", metrics.heightPixels);
        json.put("screenDensity", metrics.density);
    }

    static void addSecurity(JSONObject json) throws JSONException {
        // The first ABI is the device's preferred one; an empty list gives the empty text.
        json.put("abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
    }
}
