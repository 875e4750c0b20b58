// Stand-in for the ad mediation host's settings of one ad network (an ad service, not in the project).
package com.ironsource.mediationsdk.model;

import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;

/**
 * What the host hands to each ad unit class of a network when it creates it by class name: here,
 * the network's adapter that the host created and initialized, which the ad units reach through
 * getNetworkAdapter().
 */
public class NetworkSettings {
    private final BaseAdapter networkAdapter;

    public NetworkSettings(BaseAdapter networkAdapter) {
        this.networkAdapter = networkAdapter;
    }

    public BaseAdapter getNetworkAdapter() {
        return networkAdapter;
    }
}
