// Stand-in for the ad mediation host's banner ad unit base class (an ad service, not in the project).
package com.ironsource.mediationsdk.adunit.adapter;

import android.app.Activity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

/** Created by the host by class name with the network's settings; T is the network's adapter. */
public abstract class BaseBanner<T extends BaseAdapter> {
    public BaseBanner(NetworkSettings networkSettings) {
    }

    public abstract void loadAd(AdData adData, Activity activity, ISBannerSize size, BannerAdListener listener);

    public abstract void destroyAd(AdData adData);
}
