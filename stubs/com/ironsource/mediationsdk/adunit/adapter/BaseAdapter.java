// Stand-in for the ad mediation host's network adapter base class (an ad service, not in the project).
package com.ironsource.mediationsdk.adunit.adapter;

import android.content.Context;

import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

/** One a network: the host creates it by class name, turns its debug log on or off and inits it. */
public abstract class BaseAdapter {
    private boolean adapterDebug;

    public abstract void init(AdData adData, Context context, NetworkInitializationListener listener);

    public abstract String getNetworkSDKVersion();

    public abstract String getAdapterVersion();

    public void setAdapterDebug(boolean adapterDebug) {
        this.adapterDebug = adapterDebug;
    }
}
