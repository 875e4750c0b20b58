/*
 * Callbacks through which a rewarded ad's load, show-failure, expiry, open, close, reward,
 * app-leaving and click events reach the caller.
 */
package com.pubmatic.unity.openwrapsdk;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBReward;

public interface POBUnityRewardedAdListener {

    void onAdLoaded();

    void onAdFailedToLoad(POBError error);

    void onAdFailedToShow(POBError error);

    void onAdExpired();

    void onAdOpened();

    void onAdClosed();

    void onReceiveReward(POBReward reward);

    void onAppLeaving();

    void onAdClicked();
}
