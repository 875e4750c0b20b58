/*
 * Loads a banner from the network SDK for the mediation layer. loadAd checks its inputs, reports
 * the request and builds options from the placement id and an optional can-close flag. It then
 * creates a BannerAd and keeps it in adView. SimpleBannerAdListener wraps the mediation listener
 * and turns network callbacks into mediation callbacks, sending a report event for each one.
 * destroyAd releases the banner that is held.
 */
package com.ironsource.adapters.custom.maticoo;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.maticoo.sdk.ad.banner.BannerAd;
import com.maticoo.sdk.ad.banner.BannerAdOptions;
import com.maticoo.sdk.ad.utils.AdsUtil;
import com.maticoo.sdk.utils.log.AdLog;

import java.util.HashMap;
import java.util.Map;

public class MaticooCustomBanner extends BaseBanner<MaticooCustomAdapter> {

    /**
     * The banner from the latest loadAd call; destroyAd destroys it and sets it to null.
     */
    private BannerAd adView;

    public MaticooCustomBanner(NetworkSettings networkSettings) {
        super(networkSettings);
    }

    @Override
    public void loadAd(AdData adData, Activity activity, ISBannerSize size, BannerAdListener listener) {

        // A null adData or activity ends the load before anything is created; a failure with code
        // -1 is sent only when a listener exists.
        if (adData == null || activity == null) {
            if(listener != null) {
                AdLog.getSingleton().LogD("[IronSource_Banner] loadAd, params error, adData = " + adData + "   activity = " + activity);
                listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, -1, "params is error");
            }
            return;
        }

        String placementId = adData.getString(Constant.PLACEMENT_ID);
        // The load request is reported to the network SDK before the ad is built.
        AdsUtil.reportEventWithAdapter(placementId, 201, 1, Constant.ADAPTER_PLAT);
        AdLog.getSingleton().LogD("[IronSource_Banner] loadAd, placementId = " + placementId);

        // The Boolean is boxed and is null when the key is absent, so only an explicit true
        // enables closing; null or false leave the builder's default.
        Boolean canCloseAd = adData.getBoolean(Constant.PARAMS_CAN_CLOSE_AD);
        BannerAdOptions.Builder builder = new BannerAdOptions.Builder(placementId);
        if (canCloseAd != null && canCloseAd) {
            builder.setCanCloseAd(true);
        }
        BannerAdOptions options = builder.build();
        // Kept in adView so that destroyAd can release it.
        adView = new BannerAd(activity, options);
        adView.setAdListener(new SimpleBannerAdListener(listener));
        // Tags the ad's local extras with the mediation platform string.
        Map<String, Object> extras = new HashMap<>();
        extras.put("mediation", Constant.ADAPTER_PLAT);
        adView.setLocalExtra(extras);
        adView.loadAd();
    }

    /**
     * Called when the adapter should release an ad instance to avoid memory leaks.
     * Any ad networks’ destroyAd implementation should be called here.
     */
    @Override
    public void destroyAd(AdData adData) {

        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    /**
     * As a static nested class it holds only the mediation listener and no reference to the banner
     * adapter.
     */
    private static class SimpleBannerAdListener extends com.maticoo.sdk.ad.banner.BannerAdListener {

        private BannerAdListener ironSourceListener;

        public SimpleBannerAdListener(BannerAdListener ironSourceListener) {
            this.ironSourceListener = ironSourceListener;
        }

        @Override
        public void onBannerAdReady(String adUnitId, View view) {

            AdLog.getSingleton().LogD("[IronSource_Banner] onAdLoadSuccess, placementId = " + adUnitId);
            AdsUtil.reportEventWithAdapter(adUnitId, 205, 1, Constant.ADAPTER_PLAT);
            if (ironSourceListener != null) {
                // The layout params are copied from the view's own width and height, so the view
                // must already carry layout params.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(view.getLayoutParams().width, view.getLayoutParams().height);
                ironSourceListener.onAdLoadSuccess(view, layoutParams);
            }
        }

        @Override
        public void onBannerAdFailed(String adUnitId, com.maticoo.sdk.ad.utils.error.Error error) {

            AdLog.getSingleton().LogD("[IronSource_Banner] onBannerAdFailed, placementId = " + adUnitId + "  error = " + error);
            // Code 209 maps to no fill and everything else to internal, the same rule as
            // AdUtils.getErrorType.
            AdapterErrorType errorType = AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL;
            // 209: no ad available
            if (error != null && error.getCode() == 209) {
                errorType = AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL;
            }

            // With no error object the code falls back to 212 and an empty message, so "212:" is
            // reported; for code 209 with message "x" the report is "209:x" and NO_FILL is
            // forwarded with code 209.
            int code = 212;
            String message = "";
            if (error != null) {
                code = error.getCode();
                message = error.getMessage();
            }
            AdsUtil.reportErrorEventWithAdapter(adUnitId, 206, 1, Constant.ADAPTER_PLAT, code + ":" + message);
            if (ironSourceListener != null) {
                ironSourceListener.onAdLoadFailed(errorType, code, message);
            }
        }

        /**
         * Close events and, below, show-failure events are ignored and nothing is forwarded.
         */
        @Override
        public void onBannerAdClosed(String adUnitId) {

        }

        @Override
        public void onBannerAdClicked(String adUnitId) {

            AdLog.getSingleton().LogD("[IronSource_Banner] onBannerAdClicked, placementId = " + adUnitId);
            AdsUtil.reportEventWithAdapter(adUnitId, 209, 1, Constant.ADAPTER_PLAT);
            if (ironSourceListener != null) {
                ironSourceListener.onAdClicked();
            }
        }

        @Override
        public void onBannerAdShow(String adUnitId) {

            AdLog.getSingleton().LogD("[IronSource_Banner] onBannerAdShow, placementId = " + adUnitId);
            // A banner show is reported and forwarded as onAdOpened.
            AdsUtil.reportEventWithAdapter(adUnitId, 207, 1, Constant.ADAPTER_PLAT);
            if (ironSourceListener != null) {
                ironSourceListener.onAdOpened();
            }
        }

        @Override
        public void onBannerAdShowFailed(String adUnitId, com.maticoo.sdk.ad.utils.error.Error error) {

        }
    }

}
