// Stand-in for Yandex Mobile Ads's SDK type com.yandex.mobile.ads.common.MobileAds (an ad network's SDK, not on Maven Central); called members only.
package com.yandex.mobile.ads.common;

/** The SDK's library version. */
public class MobileAds {
    public static String getLibraryVersion() {
        // Fixed in this stub; the SDK returns its own version.
        return "stand-in";
    }
}
