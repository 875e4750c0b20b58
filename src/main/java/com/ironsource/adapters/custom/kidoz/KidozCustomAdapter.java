package com.ironsource.adapters.custom.kidoz;

import android.content.Context;
import android.text.TextUtils;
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
        String publisherId = adData.getString("publisher_id");
        // Without a publisher_id the init fails with code 1002.
        if (TextUtils.isEmpty(publisherId)) {
            // The listener may be null; each report is then skipped.
            if (listener != null) {
                listener.onInitFailed(1002, "parameter publisher_id is mandatory parameter.");
            }
            return;
        }
        // Success is reported as soon as Kidoz.initialize returns, without waiting for any
        // callback from Kidoz.
        Kidoz.initialize(context, publisherId);
        if (listener != null) {
            listener.onInitSuccess();
        }
    }

    @Override
    public String getNetworkSDKVersion() {
        return Kidoz.getSDKVersion();
    }

    @Override
    public String getAdapterVersion() {
        // Fixed adapter version, reported apart from the Kidoz SDK version.
        return "1.0.0";
    }
}
