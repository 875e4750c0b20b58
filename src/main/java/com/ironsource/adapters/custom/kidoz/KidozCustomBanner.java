/*
 * Banner entry point for mediation that gives each load to a new BannerLifecycleHandler, which
 * builds the banner view on the UI thread and reports results to the mediation listener. destroyAd
 * tears that handler's view down.
 */
package com.ironsource.adapters.custom.kidoz;

import android.app.Activity;
import android.util.Log;

import com.ironsource.adapters.custom.kidoz.utils.BannerLifecycleHandler;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

public class KidozCustomBanner extends BaseBanner<KidozCustomAdapter> {
    public static final String TAG = KidozCustomBanner.class.getSimpleName();

    /**
     * Replaced on every loadAd call, so destroyAd acts only on the handler from the latest load
     * and needs loadAd to have run first.
     */
    BannerLifecycleHandler bannerLifecycleHandler;

    public KidozCustomBanner(NetworkSettings networkSettings) {
        super(networkSettings);
        Log.d(TAG, "constructor");
    }

    @Override
    public void loadAd(AdData adData, Activity activity, ISBannerSize isBannerSize, BannerAdListener bannerListener) {
        Log.d(TAG, "loadAd");
        bannerLifecycleHandler = new BannerLifecycleHandler(activity, bannerListener);
        bannerLifecycleHandler.loadAd();
    }

    @Override
    public void destroyAd(AdData adData) { bannerLifecycleHandler.closeAd(); }
}
