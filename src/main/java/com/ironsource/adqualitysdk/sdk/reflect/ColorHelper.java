package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

/** The device helper the config fetcher keeps: bound to the app's context. */
final class ColorHelper {
    private final Context context;

    ColorHelper(Context context) {
        // The context is kept as given for the helper's lifetime.
        this.context = context;
    }
}
