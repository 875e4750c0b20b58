// Stand-in for Meta Audience Network's SDK type com.facebook.ads.internal.dynamicloading.DynamicLoader (an ad network's SDK, not on Maven Central); called members only.
package com.facebook.ads.internal.dynamicloading;

/** The SDK's loader of its own code. */
public interface DynamicLoader {
}
