// Stand-in for InMobi's SDK type com.inmobi.sdk.InMobiSdk (an ad network's SDK, not on Maven Central); called members only.
package com.inmobi.sdk;

/** The SDK's version. */
public class InMobiSdk {
    public static String getVersion() {
        // A fixed text here, whereas InMobi returns its SDK's version.
        return "stand-in";
    }
}
