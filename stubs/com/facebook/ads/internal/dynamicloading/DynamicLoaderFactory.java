// Stand-in for Meta Audience Network's SDK type com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory (an ad network's SDK, not on Maven Central); called members only.
package com.facebook.ads.internal.dynamicloading;

/** Gives the SDK's loader, once one is set. */
public class DynamicLoaderFactory {
    private static DynamicLoader dynamicLoader;

    public static void setDynamicLoader(DynamicLoader loader) {
        dynamicLoader = loader;
    }

    public static DynamicLoader getDynamicLoader() {
        return dynamicLoader;
    }
}
