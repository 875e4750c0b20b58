// Stand-in for Vungle (Liftoff)'s SDK type com.vungle.ads.BuildConfig (an ad network's SDK, not on Maven Central); called members only.
package com.vungle.ads;

public class BuildConfig {
}
