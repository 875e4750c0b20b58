package com.ironsource.adapters.custom.maticoo;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.maticoo.sdk.Maticoo;
import com.maticoo.sdk.utils.log.AdLog;

/**
 * Starts the Maticoo SDK with the app key from the ad data, or else from the app's metadata.
 */
public class MaticooCustomAdapter extends BaseAdapter {

    @Override
    public void init(AdData adData, Context context, NetworkInitializationListener listener) {
        String appKey = AdUtils.getAppKey(context, adData);
        AdLog.getSingleton().LogD("[IronSource_Init] init, appKey = " + appKey);
        // Without an app key in either place the init fails with code 1002.
        if (TextUtils.isEmpty(appKey)) {
            // The listener may be null; each report is then skipped.
            if (listener != null) {
                listener.onInitFailed(1002, "parameter app_key is mandatory parameter.");
            }
            return;
        }
        // Success is reported as soon as Maticoo.init returns.
        Maticoo.init(context, appKey);
        if (listener != null) {
            listener.onInitSuccess();
        }
    }

    @Override
    public String getNetworkSDKVersion() {
        return Maticoo.getSDKVersion();
    }

    @Override
    public String getAdapterVersion() {
        // Fixed adapter version, reported apart from the Maticoo SDK version.
        return "1.0.0";
    }
}
