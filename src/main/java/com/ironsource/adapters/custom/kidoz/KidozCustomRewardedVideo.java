package com.ironsource.adapters.custom.kidoz;

import android.app.Activity;
import android.util.Log;

import com.ironsource.adapters.custom.kidoz.utils.RewardedLifecycleHandler;
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.kidoz.sdk.api.ads.fullscreen.rewarded.RewardedAd;

/**
 * Rewarded adapter that gives each load a new RewardedLifecycleHandler, which receives the
 * Kidoz ad and reports load and show events to the ironSource listener.
 */
public class KidozCustomRewardedVideo extends BaseRewardedVideo<KidozCustomAdapter> {
    public static final String TAG = KidozCustomRewardedVideo.class.getSimpleName();

    RewardedLifecycleHandler lifecycleHandler;

    public KidozCustomRewardedVideo(NetworkSettings networkSettings) {
        super(networkSettings);
        Log.d(TAG, "constructor");
    }

    @Override
    public void loadAd(AdData adData, Activity activity, RewardedVideoAdListener listener) {
        Log.d(TAG, "loadAd");
        // Each load replaces the handler, so availability and show follow only the latest load.
        lifecycleHandler = new RewardedLifecycleHandler(listener);
        RewardedAd.load(activity, lifecycleHandler);
    }

    @Override
    public boolean isAdAvailable(AdData adData) {
        // False before any load. After a load, the answer comes from the latest handler only.
        return lifecycleHandler != null && lifecycleHandler.isAdLoaded();
    }

    @Override
    public void showAd(AdData adData, RewardedVideoAdListener listener) {
        Log.d(TAG, "showAd");
        // Without a loaded ad the show fails with the handler's show failure code.
        if (!isAdAvailable(adData)) {
            listener.onAdShowFailed(1039, "No ad to show");
            return;
        }
        lifecycleHandler.show(listener);
    }
}
