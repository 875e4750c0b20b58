/*
 * Initializes the FiveAd SDK once for mediation. If the SDK is already initialized it reports
 * success right away; otherwise it checks app_id and is_test from the ad data, builds a
 * FiveAdConfig and initializes. Any Throwable along the way, including one from reading the ad
 * data, becomes onInitFailed with code 1000. Debug logging from this class and from the
 * interstitial goes through printDebugMessageIfEnabled, gated by the flag set in setAdapterDebug.
 */
package com.ironsource.adapters.custom.lineadsnetwork;

import android.content.Context;
import android.util.Log;

import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;

import java.util.Locale;

public class LineAdsNetworkCustomAdapter extends BaseAdapter {
    private static final String TAG = LineAdsNetworkCustomAdapter.class.getName();
    /**
     * Mirrors the value passed to setAdapterDebug; false until then, so nothing is logged by
     * default.
     */
    private boolean adapterDebug = false;

    @Override
    public void init(AdData adData, Context context, NetworkInitializationListener listener) {
        printDebugMessageIfEnabled("init");
        try {
            // Checked first so repeated init calls skip both the checks and reinitialization.
            if (FiveAd.isInitialized()) {
                // No need to initialize FiveAd again, return
                if (listener != null) {
                    listener.onInitSuccess();
                }
                return;
            }
            String app_id = adData.getString("app_id");
            // An empty app_id fails with code 1002 before is_test is read.
            if (app_id.isEmpty()) {
                printDebugMessageIfEnabled("LineAdsNetwork Adapter initialization failed, parameter app_id is mandatory parameter.");
                if (listener != null) {
                    listener.onInitFailed(1002,
                            "parameter app_id is mandatory parameter.");
                }
                return;
            }
            // Lowercased with Locale.ROOT so "TRUE" or "False" pass and the result does not depend
            // on the device locale; a value such as "yes" fails with 1002.
            String is_test_value = adData.getString("is_test").toLowerCase(Locale.ROOT);
            if (!is_test_value.equals("true") && !is_test_value.equals("false")) {
                String msg = "parameter is_test should be either 'true' or 'false'.";
                printDebugMessageIfEnabled("LineAdsNetwork Adapter initialization failed, " + msg);
                if (listener != null) {
                    listener.onInitFailed(1002, msg);
                }
                return;
            }
            // After the check above, parseBoolean only ever sees "true" or "false".
            boolean is_test = Boolean.parseBoolean(is_test_value);

            printDebugMessageIfEnabled("app_id: " + app_id + ", is_test: " + is_test);

            // Initialize FiveAd
            FiveAdConfig conf = new FiveAdConfig(app_id);

            // If you want to perform test ads
            conf.isTest = is_test;

            FiveAd.initialize(context, conf);

            if (listener != null) {
                listener.onInitSuccess();
            }
        } catch (Throwable e) {
            // getMessage may be null; the log falls back to a fixed text, but the listener
            // receives the raw message.
            String msg = e.getMessage();
            printDebugMessageIfEnabled(msg != null ? msg : "FiveAd.initialize failed with Exception.");
            if (listener != null) {
                listener.onInitFailed(1000, e.getMessage());
            }
        }
    }

    @Override
    public String getNetworkSDKVersion() {
        printDebugMessageIfEnabled("getNetworkSDKVersion");
        return FiveAd.getSdkSemanticVersion();
    }

    @Override
    public String getAdapterVersion() {
        printDebugMessageIfEnabled("getAdapterVersion");
        return "1.1.0";
    }

    @Override
    public void setAdapterDebug(boolean adapterDebug) {
        super.setAdapterDebug(adapterDebug);
        this.adapterDebug = adapterDebug;
    }

    /**
     * Public so LineAdsNetworkCustomInterstitial can log under its own tag while using this
     * adapter's flag.
     */
    public void printDebugMessageIfEnabled(String tag, String msg) {
        if (adapterDebug) {
            Log.d(tag, msg);
        }
    }

    private void printDebugMessageIfEnabled(String msg) {
        printDebugMessageIfEnabled(TAG, msg);
    }
}
