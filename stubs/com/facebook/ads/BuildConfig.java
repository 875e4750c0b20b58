// Stand-in for Meta Audience Network's SDK type com.facebook.ads.BuildConfig (an ad network's SDK, not on Maven Central); called members only.
package com.facebook.ads;

public class BuildConfig {
}
