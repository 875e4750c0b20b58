package com.ironsource.adapters.custom.kidoz;

import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.kidoz.sdk.api.Kidoz;

/**
 * Network adapter for Kidoz: starts the Kidoz SDK with the publisher_id ad data, which its banner,
 * interstitial and rewarded ads are then served for.
 */
public class KidozCustomAdapter extends BaseAdapter {
    public static final String TAG = KidozCustomAdapter.class.getSimpleName();

    @Override
    public void init(AdData adData, Context context, NetworkInitializationListener listener) {
        Log.d(TAG, "init");
        Kidoz.initialize(context, adData.getString("publisher_id"));
        if (listener != null) {
            listener.onInitSuccess();
        }
    }

    @Override
    public String getNetworkSDKVersion() {
        return "1.0.0";
    }

    @Override
    public String getAdapterVersion() {
        return "1.0.0";
    }
}
