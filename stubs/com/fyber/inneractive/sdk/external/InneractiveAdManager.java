// Stand-in for Fyber Marketplace (Inneractive)'s SDK type com.fyber.inneractive.sdk.external.InneractiveAdManager (an ad network's SDK, not on Maven Central); called members only.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
}
