// Stand-in for Vungle (Liftoff)'s SDK type com.vungle.ads.internal.model.AppNode (an ad network's SDK, not on Maven Central); called members only.
package com.vungle.ads.internal.model;

/** The app as the SDK knows it. */
public class AppNode {
    private final String appId;

    public AppNode(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
