/*
 * Callbacks through which an interstitial's load, show, expiry, open, close, app-leaving and click
 * events reach the caller, plus the inherited video callbacks.
 */
package com.pubmatic.unity.openwrapsdk;

import com.pubmatic.sdk.common.POBError;

public interface POBUnityInterstitialListener extends POBUnityInterstitialVideoListener {

    void onAdLoaded();

    void onAdFailedToLoad(POBError error);

    void onAdFailedToShow(POBError error);

    void onAdExpired();

    void onAdOpened();

    void onAdClosed();

    void onAppLeaving();

    void onAdClicked();
}
