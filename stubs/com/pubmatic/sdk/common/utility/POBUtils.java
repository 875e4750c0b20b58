// Stand-in for the OpenWrap ad SDK's utilities (com.pubmatic.sdk.common.utility.POBUtils); the ad SDK is not in the project.
package com.pubmatic.sdk.common.utility;

import android.content.res.Resources;

/** Converts between pixels and dp at the display's density. */
public final class POBUtils {
    private POBUtils() {
    }

    public static int convertPixelToDp(int pixels) {
        return Math.round(pixels / Resources.getSystem().getDisplayMetrics().density);
    }

    public static int convertDpToPixel(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
