package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's saved settings (the last remote configuration among them), in the app's private preferences. */
final class SettingsStore {
    private final SharedPreferences preferences;

    SettingsStore(Context context, String name) {
        // MODE_PRIVATE keeps the file readable by this app only.
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    void set(String key, String value) {
        // apply writes to disk in the background; the value is readable from the preferences at
        // once.
        preferences.edit().putString(key, value).apply();
    }
}
