// Stand-in for the Maticoo ad SDK's banner listener (an ad service, not in the project).
package com.maticoo.sdk.ad.banner;

import android.view.View;

import com.maticoo.sdk.ad.utils.error.Error;

public abstract class BannerAdListener {
    public abstract void onBannerAdReady(String placementId, View view);

    public abstract void onBannerAdFailed(String placementId, Error error);

    public abstract void onBannerAdClosed(String placementId);

    public abstract void onBannerAdClicked(String placementId);

    public abstract void onBannerAdShow(String placementId);

    public abstract void onBannerAdShowFailed(String placementId, Error error);
}
