// Stand-in for the ad mediation host's interstitial ad unit base class (an ad service, not in the project).
package com.ironsource.mediationsdk.adunit.adapter;

import android.app.Activity;

import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

/**
 * Created by the host by class name with the network's settings; T is the network's adapter. The
 * host loads, asks isAdAvailable before it shows, and calls releaseMemory when it drops the unit.
 */
public abstract class BaseInterstitial<T extends BaseAdapter> {
    private final NetworkSettings networkSettings;

    public BaseInterstitial(NetworkSettings networkSettings) {
        this.networkSettings = networkSettings;
    }

    public abstract void loadAd(AdData adData, Activity activity, InterstitialAdListener listener);

    public abstract void showAd(AdData adData, InterstitialAdListener listener);

    public abstract boolean isAdAvailable(AdData adData);

    public void releaseMemory() {
    }

    @SuppressWarnings("unchecked")
    public T getNetworkAdapter() {
        return networkSettings == null ? null : (T) networkSettings.getNetworkAdapter();
    }
}
