/*
 * Bridges a KidozBannerView to the mediation BannerAdListener. loadAd creates and loads the view
 * on the activity's UI thread, and onAdLoaded then asks the view to show itself. Only onAdShown
 * reports load success, passing the view and a centered 320 by 50 dp layout. Failures to load and
 * failures to show both surface as load failures. closeAd hides the view and drops the view and
 * activity references, after which runOnUiThread quietly ignores any further work.
 */
package com.ironsource.adapters.custom.kidoz.utils;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.ironsource.adapters.custom.kidoz.KidozCustomBanner;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.kidoz.sdk.api.ads.banner.BannerAdCallback;
import com.kidoz.sdk.api.ads.banner.KidozBannerView;
import com.kidoz.sdk.api.general.KidozError;
import com.kidoz.sdk.api.general.utils.ScreenUtils;

public class BannerLifecycleHandler implements BannerAdCallback {

    protected final String TAG = KidozCustomBanner.TAG;

    /**
     * Created inside the UI-thread runnable in loadAd, so it stays null until that runnable has
     * run; most later uses also go through runOnUiThread.
     */
    KidozBannerView bannerView;

    private final BannerAdListener mIronSourceListener;

    /**
     * Nulled by closeAd; once null, runOnUiThread drops every runnable, which stops load, show and
     * close work after teardown.
     */
    private Activity mActivity;

    public BannerLifecycleHandler(Activity activity, BannerAdListener ironSourceListener) {
        mIronSourceListener = ironSourceListener;
        mActivity = activity;
    }

    public void loadAd() {
        Log.d(TAG, "loadAd");
        runOnUiThread(() -> {
            bannerView = new KidozBannerView(mActivity);
            // Call setLayoutWithoutShowing before calling load()
            bannerView.setLayoutWithoutShowing();
            bannerView.setKidozBannerListener(BannerLifecycleHandler.this);
            bannerView.load();
        });
    }

    public void closeAd() {
        Log.d(TAG, "closeAd");
        runOnUiThread(() -> {
            bannerView.hide();
            bannerView = null;
            mActivity = null;
        });
    }

    @Override
    public void onAdLoaded() {
        Log.d(TAG, "onAdLoaded");
        runOnUiThread(() -> bannerView.show());
    }

    @Override
    public void onAdFailedToLoad(KidozError kidozError) {
        Log.d(TAG, "onAdFailedToLoad::" + kidozError.toString());
        mIronSourceListener.onAdLoadFailed(
                AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL,
                kidozError.getErrorCode(), kidozError.getMessage());
    }

    @Override
    public void onAdShown() {
        Log.d(TAG, "onAdShown");
        // set banner size in ironsource
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) ScreenUtils.convertDpToPixel(320.0F), (int) ScreenUtils.convertDpToPixel(50.0F));
        layoutParams.gravity = Gravity.CENTER;
        mIronSourceListener.onAdLoadSuccess(bannerView, layoutParams);
    }

    @Override
    public void onAdFailedToShow(KidozError kidozError) {
        Log.d(TAG, "onAdFailedToShow::" + kidozError.toString());
        // A show failure happens before success was reported, so it goes to onAdLoadFailed tagged
        // as expired rather than to a show callback.
        mIronSourceListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_AD_EXPIRED,
                kidozError.getErrorCode(), kidozError.getMessage());
    }

    @Override
    public void onAdImpression() {
        Log.d(TAG, "onAdImpression");
        mIronSourceListener.onAdOpened();
    }

    @Override
    public void onAdClosed() {
        Log.d(TAG, "Banner onAdClosed");
    }

    private void runOnUiThread(Runnable runnable) {
        // Copied into a local so the null check and the call see the same value even if closeAd
        // clears the field in between.
        Activity activity = mActivity;
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }
}
