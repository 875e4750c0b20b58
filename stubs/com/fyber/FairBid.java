// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.FairBid (an ad network's SDK, not on Maven Central); called members only.
package com.fyber;

/** The SDK's start, which nothing here makes. */
public class FairBid {
    private static AdsConfig config;

    public static boolean assertStarted() {
        return config != null;
    }

    /** The app's id and store. */
    public static class AdsConfig {
        public String appId;
        public String store;
    }
}
