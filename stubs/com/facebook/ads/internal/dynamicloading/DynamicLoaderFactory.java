// Stand-in for Meta Audience Network's SDK type com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory (an ad network's SDK, not on Maven Central); called members only.
package com.facebook.ads.internal.dynamicloading;

/** Gives the SDK's loader, which nothing here sets. */
public class DynamicLoaderFactory {
    private static DynamicLoader dynamicLoader;

    public static DynamicLoader getDynamicLoader() {
        return dynamicLoader;
    }
}
