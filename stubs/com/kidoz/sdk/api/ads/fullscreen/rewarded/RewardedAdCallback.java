// Stand-in for the Kidoz ad SDK's rewarded ad callback (an ad service, not in the project).
package com.kidoz.sdk.api.ads.fullscreen.rewarded;

import com.kidoz.sdk.api.general.KidozError;

public interface RewardedAdCallback {
    void onAdLoaded(RewardedAd ad);

    void onAdFailedToLoad(KidozError error);

    void onAdShown(RewardedAd ad);

    void onAdFailedToShow(KidozError error);

    void onAdImpression();

    void onAdClosed(RewardedAd ad);

    void onRewardReceived();
}
