/*
 * Bridges one rewarded-video ad from the network SDK to the mediation layer's rewarded-video
 * callbacks. loadAd creates a FiveAdVideoReward for the slot, registers this object as its load
 * and view listener, stores the mediation listener and starts an async load. The load callbacks
 * report the outcome and then clear that listener. showAd runs on the main thread and stores the
 * show-time listener again, so impression, start, click, view-through and close events can be
 * forwarded while it is set. The viewedThrough flag links the view-through event to the close
 * event, which decides whether a reward is sent.
 */
package com.ironsource.adapters.custom.lineadsnetwork;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.five_corp.ad.FiveAdErrorCode;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdViewEventListener;
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.ironsource.mediationsdk.model.NetworkSettings;

public class LineAdsNetworkCustomRewardedVideo extends BaseRewardedVideo<LineAdsNetworkCustomAdapter> implements FiveAdLoadListener, FiveAdViewEventListener {

    /**
     * Passed as the log tag to the network adapter's debug printer.
     */
    private static final String TAG = LineAdsNetworkCustomRewardedVideo.class.getName();
    /**
     * The ad from the latest loadAd call that had a non-empty slot id; it stays null until then,
     * and isAdAvailable and showAd read it.
     */
    private FiveAdVideoReward fiveAdVideoReward = null;
    /**
     * The listener that receives forwarded events; it is set by loadAd, cleared after the first
     * load outcome and set again by showAd, and every callback checks it for null.
     */
    private RewardedVideoAdListener listener = null;
    /**
     * Set by onFiveAdViewThrough, reset by each loadAd, and read on close to decide the reward.
     */
    private boolean viewedThrough = false;

    public LineAdsNetworkCustomRewardedVideo(NetworkSettings settings) {
        super(settings);
        printDebugMessageIfEnabled("constructor");
    }

    @Override
    public void loadAd(AdData adData, Activity activity, RewardedVideoAdListener listener) {
        printDebugMessageIfEnabled("loadAd");
        String slotId = adData.getString("slot_id");
        // An empty slot id fails at once with an internal error and code 1002; no ad is created
        // and the previously held ad is left in place.
        if (slotId.isEmpty()) {
            printDebugMessageIfEnabled("LineAdsNetwork Interstitial ad load failed, parameter slot_id is mandatory parameter.");
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, "parameter slot_id is mandatory parameter.");
            return;
        }
        this.fiveAdVideoReward = new FiveAdVideoReward(activity, slotId);
        // Reset so that a view-through from an earlier ad cannot grant a reward for this one.
        this.viewedThrough = false;
        // Both SDK listeners and the mediation listener are in place before loadAdAsync starts, so
        // no load callback can arrive before them.
        this.fiveAdVideoReward.setLoadListener(this);
        this.fiveAdVideoReward.setViewEventListener(this);
        this.listener = listener;
        this.fiveAdVideoReward.loadAdAsync();
    }

    @Override
    public boolean isAdAvailable(AdData adData) {
        printDebugMessageIfEnabled("isAdAvailable");
        // The field is read once into a local; the result is true only when an ad exists and its
        // state is LOADED.
        FiveAdVideoReward fiveAdVideoReward = this.fiveAdVideoReward;
        return fiveAdVideoReward != null && fiveAdVideoReward.getState() == FiveAdState.LOADED;
    }

    @Override
    public void showAd(final AdData adData, final RewardedVideoAdListener listener) {
        printDebugMessageIfEnabled("showAd");
        // The body runs on the main looper, so show and its listener calls happen there, after
        // this method has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                FiveAdVideoReward fiveAdVideoReward = LineAdsNetworkCustomRewardedVideo.this.fiveAdVideoReward;
                if (fiveAdVideoReward == null) {
                    LineAdsNetworkCustomRewardedVideo.this.printDebugMessageIfEnabled("RewardedVideo Ad show failed, FiveAdVideoReward object unexpectedly null.");
                    listener.onAdShowFailed(1000, "FiveAdVideoReward object unexpectedly null");
                    return;
                }
                // The load callbacks cleared the field, so without this reassignment every view
                // event after showing would be logged and dropped.
                LineAdsNetworkCustomRewardedVideo.this.listener = listener;
                // A true result from show reports success immediately; a false result reports a
                // show failure with code 1000.
                if (fiveAdVideoReward.show()) {
                    listener.onAdShowSuccess();
                    return;
                }
                LineAdsNetworkCustomRewardedVideo.this.printDebugMessageIfEnabled("RewardedVideo Ad show failed, FiveAdVideoReward.show failed.");
                listener.onAdShowFailed(1000, "FiveAdVideoReward.show failed");
            }
        });
    }

    @Override
    public void onFiveAdLoad(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdLoad");
        // The first load result is reported, and then the listener is cleared, so later load
        // callbacks do nothing until showAd sets it again.
        RewardedVideoAdListener rewardedVideoAdListener = this.listener;
        if (rewardedVideoAdListener != null) {
            rewardedVideoAdListener.onAdLoadSuccess();
            this.listener = null;
        }
    }

    @Override
    public void onFiveAdLoadError(FiveAdInterface fiveAdInterface, FiveAdErrorCode fiveAdErrorCode) {
        printDebugMessageIfEnabled("onFiveAdLoadError, error code: " + fiveAdErrorCode.name());
        if (this.listener != null) {
            AdapterErrorType errorAdapterType;
            // NO_AD and SUPPRESSED count as no fill, and any other code counts as internal; for
            // example NO_AD yields NO_FILL, code 1000 and the message "NO_AD".
            switch (fiveAdErrorCode) {
                case NO_AD:
                case SUPPRESSED:
                    errorAdapterType = AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL;
                    break;
                default:
                    errorAdapterType = AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL;
                    break;
            }
            printDebugMessageIfEnabled("onAdLoadFailed: " + errorAdapterType.name());
            this.listener.onAdLoadFailed(errorAdapterType, 1000, fiveAdErrorCode.name());
            this.listener = null;
        }
    }

    @Override
    public void onFiveAdViewError(FiveAdInterface fiveAdInterface, FiveAdErrorCode fiveAdErrorCode) {
        printDebugMessageIfEnabled("onFiveAdLoadError, error code: " + fiveAdErrorCode.name());
        // The listener is not cleared here, so a later close can still be forwarded.
        if (this.listener != null) {
            printDebugMessageIfEnabled("onAdShowFailed");
            this.listener.onAdShowFailed(1000, fiveAdErrorCode.name());
        }
    }

    @Override
    public void onFiveAdClick(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdClick");
        if (this.listener != null) {
            printDebugMessageIfEnabled("onAdClicked");
            this.listener.onAdClicked();
        }
    }

    @Override
    public void onFiveAdClose(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdClose");
        if (this.listener != null) {
            // The reward is sent on close, before onAdClosed, only once the video reached
            // view-through.
            if (this.viewedThrough) {
                printDebugMessageIfEnabled("onAdRewarded");
                this.listener.onAdRewarded();
            }
            printDebugMessageIfEnabled("onAdClosed");
            this.listener.onAdClosed();
        }
    }

    @Override
    public void onFiveAdStart(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdStart");
        if (this.listener != null) {
            printDebugMessageIfEnabled("onAdStarted");
            this.listener.onAdStarted();
        }
    }

    /**
     * Pause, resume, replay, stall and recover are only logged; nothing is forwarded for them.
     */
    @Override
    public void onFiveAdPause(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdPause");
    }

    @Override
    public void onFiveAdResume(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdResume");
    }

    @Override
    public void onFiveAdViewThrough(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdViewThrough");
        // The flag is set even when no listener is held, so the reward decision at close still
        // sees it.
        this.viewedThrough = true;
        if (this.listener != null) {
            printDebugMessageIfEnabled("onAdEnded");
            this.listener.onAdEnded();
        }
    }

    @Override
    public void onFiveAdReplay(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdReplay");
    }

    @Override
    public void onFiveAdImpression(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdImpression");
        // An impression is reported to the mediation layer as the ad being opened.
        if (this.listener != null) {
            printDebugMessageIfEnabled("onAdOpened");
            this.listener.onAdOpened();
        }
    }

    @Override
    public void onFiveAdStall(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdStall");
    }

    @Override
    public void onFiveAdRecover(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdRecover");
    }

    /**
     * Messages are printed only when getNetworkAdapter returns an adapter; otherwise they are
     * silently skipped.
     */
    private void printDebugMessageIfEnabled(String message) {
        LineAdsNetworkCustomAdapter networkAdapter = getNetworkAdapter();
        if (networkAdapter != null) {
            networkAdapter.printDebugMessageIfEnabled(TAG, message);
        }
    }
}
