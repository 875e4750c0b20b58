// Stand-in for Fyber FairBid / Offer Wall's SDK type com.fyber.Fyber (an ad network's SDK, not on Maven Central); called members only.
package com.fyber;

/** The SDK's release. */
public class Fyber {
    public static String RELEASE_VERSION_STRING = "stand-in";
}
