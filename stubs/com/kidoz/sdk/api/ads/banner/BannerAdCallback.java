// Stand-in for the Kidoz ad SDK's banner callback (an ad service, not in the project).
package com.kidoz.sdk.api.ads.banner;

import com.kidoz.sdk.api.general.KidozError;

public interface BannerAdCallback {
    void onAdLoaded();

    void onAdFailedToLoad(KidozError error);

    void onAdShown();

    void onAdFailedToShow(KidozError error);

    void onAdImpression();

    void onAdClosed();
}
