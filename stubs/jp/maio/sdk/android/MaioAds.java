// Stand-in for maio's SDK type jp.maio.sdk.android.MaioAds (an ad network's SDK, not on Maven Central); called members only.
package jp.maio.sdk.android;

/** The SDK: its version and its one listener. */
public class MaioAds {
    private static MaioAdsListenerInterface listener;

    public static String getSdkVersion() {
        // Fixed, unlike maio's version.
        return "stand-in";
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface maioAdsListener) {
        listener = maioAdsListener;
    }
}
