// Stand-in for the FiveAd (LINE Ads Network) SDK's load listener (an ad service, not in the project).
package com.five_corp.ad;

public interface FiveAdLoadListener {
    void onFiveAdLoad(FiveAdInterface ad);

    void onFiveAdLoadError(FiveAdInterface ad, FiveAdErrorCode errorCode);
}
