/*
 * Loads and shows a FiveAd interstitial for mediation, acting as both its load listener and its
 * view event listener. loadAd checks slot_id, creates the ad and starts an async load, and the
 * load callbacks report success or failure once and then clear listener. showAd runs on the main
 * looper, stores the show-time listener and calls show. View events (start, impression, click,
 * end, close, error) are therefore forwarded only after showAd has set the listener again.
 * isAdAvailable reads the ad's state directly.
 */
package com.ironsource.adapters.custom.lineadsnetwork;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.five_corp.ad.FiveAdErrorCode;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdViewEventListener;
import com.ironsource.mediationsdk.adunit.adapter.BaseInterstitial;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.ironsource.mediationsdk.model.NetworkSettings;

public class LineAdsNetworkCustomInterstitial extends BaseInterstitial<LineAdsNetworkCustomAdapter>
        implements FiveAdLoadListener, FiveAdViewEventListener {
    private static final String TAG = LineAdsNetworkCustomInterstitial.class.getName();
    /**
     * Replaced on every loadAd that passes the slot_id check; null until the first such load.
     */
    private FiveAdInterstitial fiveAdInterstitial = null;
    /**
     * Shared by the load and show phases: set in loadAd, cleared by either load callback, and set
     * again in showAd. While it is null, callbacks only log.
     */
    private InterstitialAdListener listener = null;

    public LineAdsNetworkCustomInterstitial(NetworkSettings networkSettings) {
        super(networkSettings);
        printDebugMessageIfEnabled("constructor");
    }

    @Override
    public void loadAd(AdData adData, final Activity activity, InterstitialAdListener interstitialListener) {
        printDebugMessageIfEnabled("loadAd");

        String slot_id = adData.getString("slot_id");
        // Fails at once through the passed listener with code 1002, leaving fiveAdInterstitial and
        // listener as they were.
        if (slot_id.isEmpty()) {
            printDebugMessageIfEnabled("LineAdsNetwork Interstitial ad load failed, parameter slot_id is mandatory parameter.");
            interstitialListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                    1002, "parameter slot_id is mandatory parameter.");
            return;
        }

        fiveAdInterstitial = new FiveAdInterstitial(activity, slot_id);

        // setup event listeners
        fiveAdInterstitial.setLoadListener(this);
        fiveAdInterstitial.setViewEventListener(this);

        // load fullscreen ad
        listener = interstitialListener;
        fiveAdInterstitial.loadAdAsync();
    }

    @Override
    public boolean isAdAvailable(AdData adData) {
        printDebugMessageIfEnabled("isAdAvailable");
        // True only when the current ad object is in LOADED state; no load yet, or any other
        // state, gives false.
        return fiveAdInterstitial != null && fiveAdInterstitial.getState() == FiveAdState.LOADED;
    }

    @Override
    public void showAd(AdData adData, final InterstitialAdListener listener) {
        printDebugMessageIfEnabled("showAd");
        // Posting to the main looper runs the show on the main thread whatever thread calls
        // showAd, so onAdShowSuccess and onAdShowFailed are also delivered from the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fiveAdInterstitial == null) {
                printDebugMessageIfEnabled("Interstitial Ad show failed, FiveAdInterstitial object unexpectedly null.");
                listener.onAdShowFailed(1000, "FiveAdInterstitial object unexpectedly null");
                return;
            }
            // Assigned before show() so view events raised during or after the show reach this
            // listener.
            this.listener = listener;
            // A false return from show() is reported as a failure with code 1000, and
            // onAdShowSuccess is skipped.
            if (!fiveAdInterstitial.show()) {
                printDebugMessageIfEnabled("Interstitial Ad show failed, FiveAdInterstitial.show failed.");
                listener.onAdShowFailed(1000, "FiveAdInterstitial.show failed");
                return;
            }
            listener.onAdShowSuccess();
        });
    }

    // FiveAdLoadListener
    @Override
    public void onFiveAdLoad(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdLoad");
        if (listener != null) {
            listener.onAdLoadSuccess();
            // Cleared so one load reports at most once, and view events stay silent until showAd
            // sets the listener.
            listener = null;
        }
    }

    @Override
    public void onFiveAdLoadError(FiveAdInterface fiveAdInterface, FiveAdErrorCode fiveAdErrorCode) {
        printDebugMessageIfEnabled("onFiveAdLoadError, error code: " + fiveAdErrorCode.name());
        if (listener != null) {
            AdapterErrorType error_type;
            // NO_AD and SUPPRESSED become ADAPTER_ERROR_TYPE_NO_FILL; any other code becomes
            // ADAPTER_ERROR_TYPE_INTERNAL. In both cases code 1000 is sent with the code's name as
            // the message.
            switch (fiveAdErrorCode) {
                case SUPPRESSED:
                case NO_AD:
                    error_type = AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL;
                    break;
                default:
                    error_type = AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL;
                    break;
            }
            printDebugMessageIfEnabled("onAdLoadFailed: " + error_type.name());
            listener.onAdLoadFailed(error_type, 1000, fiveAdErrorCode.name());
            listener = null;
        }
    }

    // FiveAdViewEventListener
    @Override
    public void onFiveAdViewError(FiveAdInterface fiveAdInterface, FiveAdErrorCode fiveAdErrorCode) {
        printDebugMessageIfEnabled("onFiveAdLoadError, error code: " + fiveAdErrorCode.name());
        if (listener != null) {
            printDebugMessageIfEnabled("onAdShowFailed");
            // A view error after showAd is reported as a show failure; listener is not cleared, so
            // later view events are still forwarded.
            listener.onAdShowFailed(1000, fiveAdErrorCode.name());
        }
    }

    @Override
    public void onFiveAdClick(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdClick");
        if (listener != null) {
            printDebugMessageIfEnabled("onAdClicked");
            listener.onAdClicked();
        }
    }

    @Override
    public void onFiveAdClose(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdClose");
        if (listener != null) {
            printDebugMessageIfEnabled("onAdClosed");
            listener.onAdClosed();
        }
    }

    @Override
    public void onFiveAdStart(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdStart");
        if (listener != null) {
            printDebugMessageIfEnabled("onAdStarted");
            listener.onAdStarted();
        }
    }

    @Override
    public void onFiveAdPause(FiveAdInterface fiveAdInterface) {
        // Pause, resume, replay, stall and recover are logged but not forwarded.
        printDebugMessageIfEnabled("onFiveAdPause");
    }

    @Override
    public void onFiveAdResume(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdResume");
    }

    @Override
    public void onFiveAdViewThrough(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdViewThrough");
        if (listener != null) {
            printDebugMessageIfEnabled("onAdEnded");
            listener.onAdEnded();
        }
    }

    @Override
    public void onFiveAdReplay(FiveAdInterface fiveAdInterface) {
        printDebugMessageIfEnabled("onFiveAdReplay");
    }

    @Override
    public void onFiveAdImpression(FiveAdInterface fiveAdInterface) {
        // Impression is what maps to onAdOpened, while onFiveAdStart maps to onAdStarted.
        printDebugMessageIfEnabled("onFiveAdImpression");
        if (listener != null) {
            printDebugMessageIfEnabled("onAdOpened");
            listener.onAdOpened();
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

    private void printDebugMessageIfEnabled(String msg) {
        // Logs nothing until the network adapter is available, then defers to its debug flag under
        // this class's tag.
        LineAdsNetworkCustomAdapter adapter = getNetworkAdapter();
        if (adapter != null) {
            adapter.printDebugMessageIfEnabled(TAG, msg);
        }
    }
}
