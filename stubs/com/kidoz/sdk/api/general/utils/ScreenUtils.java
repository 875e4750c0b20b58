// Stand-in for the Kidoz ad SDK's screen helper (an ad service, not in the project).
package com.kidoz.sdk.api.general.utils;

import android.content.res.Resources;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
