// Stand-in for the FiveAd (LINE Ads Network) SDK's config (an ad service, not in the project).
package com.five_corp.ad;

public class FiveAdConfig {
    public final String appId;
    public boolean isTest;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
