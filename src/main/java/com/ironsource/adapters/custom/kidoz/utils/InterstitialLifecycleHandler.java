/*
 * Receives interstitial SDK callbacks and forwards them to a mediation listener, keeping the
 * loaded ad so isAdLoaded and show can use it. show swaps in the listener given at show time, so
 * later shown and closed events go to that listener instead of the load-time one. Load failures
 * map error code 10404 to no fill and every other code to internal.
 */
package com.ironsource.adapters.custom.kidoz.utils;

import android.util.Log;

import com.ironsource.adapters.custom.kidoz.KidozCustomInterstitial;
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.kidoz.sdk.api.ads.fullscreen.interstitial.InterstitialAd;
import com.kidoz.sdk.api.ads.fullscreen.interstitial.InterstitialAdCallback;
import com.kidoz.sdk.api.general.KidozError;

public class InterstitialLifecycleHandler implements InterstitialAdCallback {
    protected final String TAG = KidozCustomInterstitial.TAG;
    /**
     * Not final: set by the constructor for load events and replaced by show for display events.
     */
    protected AdapterAdInteractionListener mIronSourceListener;

    InterstitialAd ad;

    public InterstitialLifecycleHandler(AdapterAdInteractionListener ironSourceListener) {
        mIronSourceListener = ironSourceListener;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d(TAG, "onAdLoaded");
        ad = interstitialAd;
        if (mIronSourceListener != null) {
            mIronSourceListener.onAdLoadSuccess();
        }
    }

    @Override
    public void onAdFailedToLoad(KidozError kidozError) {
        Log.d(TAG, "onAdFailedToLoad");
        AdapterErrorType errType = AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL;
        // Only code 10404 counts as no fill; any other code, such as 500, becomes
        // ADAPTER_ERROR_TYPE_INTERNAL, with the original code and message passed through.
        if (kidozError.getErrorCode() == 10404) {
            errType = AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL;
        }
        mIronSourceListener.onAdLoadFailed(errType,
                kidozError.getErrorCode(), kidozError.getMessage());
    }

    @Override
    public void onAdShown(InterstitialAd interstitialAd) {
        Log.d(TAG, "onAdShown");
        if (mIronSourceListener != null) {
            mIronSourceListener.onAdOpened();
        }
    }

    @Override
    public void onAdFailedToShow(KidozError kidozError) {
        Log.d(TAG, "onAdFailedToShow");
        mIronSourceListener.onAdShowFailed(1039, kidozError.toString());
    }

    @Override
    public void onAdImpression() {
        Log.d(TAG, "onAdImpression");
    }

    @Override
    public void onAdClosed(InterstitialAd interstitialAd) {
        Log.d(TAG, "onAdClosed");
        if (mIronSourceListener != null) {
            mIronSourceListener.onAdClosed();
        }
    }

    /**
     * False before any load succeeds, and also when the stored ad reports that it is no longer
     * loaded.
     */
    public boolean isAdLoaded() { return ((ad!=null)&&ad.isLoaded()); }

    /**
     * Needs a prior onAdLoaded, since ad is set only there.
     */
    public void show(InterstitialAdListener ironSourceListener) {
        Log.d(TAG, "show");
        mIronSourceListener = ironSourceListener;
        ad.show();
    }
}
