// Stand-in for the ad mediation host's rewarded video ad unit base class (an ad service, not in the project).
package com.ironsource.mediationsdk.adunit.adapter;

import android.app.Activity;

import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

/**
 * Created by the host by class name with the network's settings; T is the network's adapter. The
 * host loads, asks isAdAvailable before it shows, and calls releaseMemory when it drops the unit.
 */
public abstract class BaseRewardedVideo<T extends BaseAdapter> {
    private final NetworkSettings networkSettings;

    public BaseRewardedVideo(NetworkSettings networkSettings) {
        this.networkSettings = networkSettings;
    }

    public abstract void loadAd(AdData adData, Activity activity, RewardedVideoAdListener listener);

    public abstract void showAd(AdData adData, RewardedVideoAdListener listener);

    public abstract boolean isAdAvailable(AdData adData);

    public void releaseMemory() {
    }

    @SuppressWarnings("unchecked")
    public T getNetworkAdapter() {
        return networkSettings == null ? null : (T) networkSettings.getNetworkAdapter();
    }
}
