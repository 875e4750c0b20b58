/*
 * Forwards rewarded ad SDK callbacks to a mediation RewardedVideoAdListener, storing the ad from
 * onAdLoaded for isAdLoaded and show. show replaces the load-time listener, so opened, closed and
 * rewarded events reach the listener passed at show time. onRewardReceived is the only path to
 * onAdRewarded. On load, error code 10404 maps to no fill; show failures are reported with code
 * 1039 and the error's text.
 */
package com.ironsource.adapters.custom.kidoz.utils;

import android.util.Log;

import com.ironsource.adapters.custom.kidoz.KidozCustomRewardedVideo;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.kidoz.sdk.api.ads.fullscreen.rewarded.RewardedAd;
import com.kidoz.sdk.api.ads.fullscreen.rewarded.RewardedAdCallback;
import com.kidoz.sdk.api.general.KidozError;

public class RewardedLifecycleHandler implements RewardedAdCallback {
    protected final String TAG = KidozCustomRewardedVideo.TAG;
    protected RewardedVideoAdListener mIronSourceListener;

    /**
     * Null until onAdLoaded runs; replaced by each later load result.
     */
    RewardedAd ad;

    public RewardedLifecycleHandler(RewardedVideoAdListener ironSourceListener) {
        mIronSourceListener = ironSourceListener;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Log.d(TAG, "onAdLoaded");
        ad = rewardedAd;
        if (mIronSourceListener != null) {
            mIronSourceListener.onAdLoadSuccess();
        }
    }

    @Override
    public void onAdFailedToLoad(KidozError kidozError) {
        Log.d(TAG, "onAdFailedToLoad");
        AdapterErrorType errType = AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL;
        // A load error with code 10404 is reported as ADAPTER_ERROR_TYPE_NO_FILL; any other code
        // becomes ADAPTER_ERROR_TYPE_INTERNAL, with the code and message passed through unchanged.
        if (kidozError.getErrorCode() == 10404) {
            errType = AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL;
        }
        mIronSourceListener.onAdLoadFailed(errType,
                kidozError.getErrorCode(), kidozError.getMessage());
    }

    @Override
    public void onAdShown(RewardedAd rewardedAd) {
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
    public void onAdClosed(RewardedAd rewardedAd) {
        Log.d(TAG, "onAdClosed");
        if (mIronSourceListener != null) {
            mIronSourceListener.onAdClosed();
        }
    }

    @Override
    public void onRewardReceived() {
        Log.d(TAG, "onRewardReceived");
        if (mIronSourceListener != null) {
            mIronSourceListener.onAdRewarded();
        }
    }

    public boolean isAdLoaded() { return ((ad!=null)&&ad.isLoaded()); }

    public void show(RewardedVideoAdListener ironSourceListener) {
        Log.d(TAG, "show");
        // Assigned before ad.show() so any callback raised by the show, or after it, reaches the
        // new listener.
        mIronSourceListener = ironSourceListener;
        ad.show();
    }
}
