/*
 * Callbacks through which a banner's load, open, close, app-leaving and click events reach the
 * caller.
 */
package com.pubmatic.unity.openwrapsdk;

import com.pubmatic.sdk.common.POBError;

public interface POBUnityBannerListener {

    void onAdLoaded();

    void onAdFailedToLoad(POBError error);

    void onAdOpened();

    void onAdClosed();

    void onAppLeaving();

    void onAdClicked();
}
