/*
 * Interstitial adapter with no per-instance state. Every call reads the placement id from AdData
 * and goes to static InterstitialAd methods for that placement. loadAd and showAd each register a
 * new SimpleInterstitialAdListener before acting, so callbacks reach the listener passed to the
 * most recent call. isAdAvailable only asks whether the placement is ready.
 */
package com.ironsource.adapters.custom.maticoo;

import android.app.Activity;

import com.ironsource.mediationsdk.adunit.adapter.BaseInterstitial;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.maticoo.sdk.ad.interstitial.InterstitialAd;
import com.maticoo.sdk.ad.utils.AdsUtil;
import com.maticoo.sdk.utils.log.AdLog;

import java.util.HashMap;
import java.util.Map;

public class MaticooCustomInterstitial extends BaseInterstitial<MaticooCustomAdapter> {

    public MaticooCustomInterstitial(NetworkSettings networkSettings) {
        super(networkSettings);
    }

    @Override
    public void loadAd(AdData adData, Activity activity, InterstitialAdListener listener) {

        String placementId = adData.getString(Constant.PLACEMENT_ID);
        AdsUtil.reportEventWithAdapter(placementId, 201, 2, Constant.ADAPTER_PLAT);
        AdLog.getSingleton().LogD("[IronSource_Interstitial] loadAd, placementId = " + placementId);
        // Registration is skipped when no listener is given.
        if (listener != null) {
            // Registered before loadAd so that load callbacks reach this listener.
            InterstitialAd.setAdListener(placementId, new SimpleInterstitialAdListener(listener));
        }
        // Extras are attached to the placement before the load starts.
        Map<String, Object> extras = new HashMap<>();
        extras.put("mediation", Constant.ADAPTER_PLAT);
        InterstitialAd.setLocalExtra(placementId, extras);
        InterstitialAd.loadAd(placementId);
    }

    @Override
    public void showAd(AdData adData, InterstitialAdListener listener) {

        String placementId = adData.getString(Constant.PLACEMENT_ID);
        AdsUtil.reportEventWithAdapter(placementId, 202, 2, Constant.ADAPTER_PLAT);
        AdLog.getSingleton().LogD("[IronSource_Interstitial] showAd, placementId = " + placementId);
        if (listener != null) {
            // Registering again at show time sends display, click and close callbacks to the
            // listener passed to showAd.
            InterstitialAd.setAdListener(placementId, new SimpleInterstitialAdListener(listener));
        }
        InterstitialAd.showAd(placementId);
    }

    @Override
    public boolean isAdAvailable(AdData adData) {

        String placementId = adData.getString(Constant.PLACEMENT_ID);
        boolean isReady = InterstitialAd.isReady(placementId);
        AdLog.getSingleton().LogD("[IronSource_Interstitial] isAdAvailable, placementId = " + placementId + "  isReady = " + isReady);
        return isReady;
    }

    /**
     * Translates placement callbacks into mediation callbacks and sends a report event for most of
     * them.
     */
    private static class SimpleInterstitialAdListener extends com.maticoo.sdk.ad.interstitial.InterstitialAdListener {

        private InterstitialAdListener adapterListener;

        public SimpleInterstitialAdListener(InterstitialAdListener adapterListener) {
            this.adapterListener = adapterListener;
        }

        @Override
        public void onAdLoadSuccess(String placementId) {

            AdsUtil.reportEventWithAdapter(placementId, 205, 2, Constant.ADAPTER_PLAT);
            AdLog.getSingleton().LogD("[IronSource_Interstitial] onAdLoadSuccess, placementId = " + placementId);
            if (adapterListener != null) {
                adapterListener.onAdLoadSuccess();
            }
        }

        @Override
        public void onAdLoadFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error error) {

            // With no error, the code stays 0 and the message stays empty; unlike the banner, only
            // the message goes into the report.
            int code = 0;
            String message = "";
            if (error != null) {
                code = error.getCode();
                message = error.getMessage();
            }
            AdsUtil.reportErrorEventWithAdapter(placementId, 206, 2, Constant.ADAPTER_PLAT, message);
            AdLog.getSingleton().LogD("[IronSource_Interstitial] onAdLoadFailed, placementId = " + placementId + " error = " + error);
            if (adapterListener != null) {
                // The error type comes from AdUtils.getErrorType, so code 209 becomes no fill and
                // any other code becomes internal.
                adapterListener.onAdLoadFailed(AdUtils.getErrorType(error), code, message);
            }
        }

        @Override
        public void onAdDisplayed(String placementId) {

            AdsUtil.reportEventWithAdapter(placementId, 207, 2, Constant.ADAPTER_PLAT);
            if (adapterListener != null) {
                // One display event produces both onAdOpened and onAdShowSuccess, in that order.
                adapterListener.onAdOpened();
                adapterListener.onAdShowSuccess();
            }
        }

        @Override
        public void onAdDisplayFailed(String placementId, com.maticoo.sdk.ad.utils.error.Error error) {

            int code = 0;
            String message = "";
            if (error != null) {
                code = error.getCode();
                message = error.getMessage();
            }
            AdsUtil.reportErrorEventWithAdapter(placementId, 208, 2, Constant.ADAPTER_PLAT, message);
            if (adapterListener != null) {
                adapterListener.onAdShowFailed(code, message);
            }
        }

        @Override
        public void onAdClicked(String placementId) {

            AdsUtil.reportEventWithAdapter(placementId, 209, 2, Constant.ADAPTER_PLAT);
            if (adapterListener != null) {
                adapterListener.onAdClicked();
            }
        }

        @Override
        public void onAdClosed(String placementId) {

            // A close is only forwarded; no report event is sent for it.
            if (adapterListener != null) {
                adapterListener.onAdClosed();
            }
        }
    }
}
