// Stand-in for Ogury (Presage)'s SDK type io.presage.common.PresageSdk (an ad network's SDK, not on Maven Central); called members only.
package io.presage.common;

/** The SDK's version. */
public class PresageSdk {
    public static String getAdsSdkVersion() {
        // Fixed in this stub; the SDK returns its own version.
        return "stand-in";
    }
}
