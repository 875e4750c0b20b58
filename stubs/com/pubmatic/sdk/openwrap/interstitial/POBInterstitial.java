// Stand-in for the OpenWrap ad SDK's interstitial (com.pubmatic.sdk.openwrap.interstitial.POBInterstitial); the ad SDK is not in the project.
package com.pubmatic.sdk.openwrap.interstitial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.core.POBImpression;
import com.pubmatic.sdk.openwrap.core.POBRequest;

/**
 * A full-screen ad. A load readies a placeholder creative on the main thread (an empty ad unit id
 * fails it); show covers the activity with a solid view, plays it through and closes it.
 */
public class POBInterstitial {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final POBRequest request;
    private POBInterstitialListener listener;
    private POBVideoListener videoListener;
    private POBBid bid;
    private boolean ready;

    public POBInterstitial(Context context, String publisherId, int profileId, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = new POBRequest(publisherId, profileId, new POBImpression(adUnitId));
    }

    public void setListener(POBInterstitialListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(POBVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                if (listener != null) {
                    listener.onAdFailedToLoad(this, new POBError(POBError.INVALID_REQUEST, "no ad unit id"));
                }
                return;
            }
            bid = new POBBid(adUnitId);
            ready = true;
            if (listener != null) {
                listener.onAdReceived(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This draws a dark grey view over the given activity in place of a creative and closes it on
     * the next main-loop turn without any user input, whereas the real SDK keeps the ad open until
     * the user dismisses it.
     */
    public void show() {
        if (!ready) {
            if (listener != null) {
                listener.onAdFailedToShow(this, new POBError(POBError.AD_NOT_READY, "no ad loaded"));
            }
            return;
        }
        ready = false;
        View cover = new View(context);
        cover.setBackgroundColor(Color.DKGRAY);
        if (context instanceof Activity) {
            ((Activity) context).addContentView(cover, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (listener != null) {
            listener.onAdOpened(this);
        }
        handler.post(() -> {
            if (cover.getParent() instanceof ViewGroup) {
                ((ViewGroup) cover.getParent()).removeView(cover);
            }
            // This fires on every show even though no video plays; the real SDK calls it only when
            // a video creative plays to its end.
            if (videoListener != null) {
                videoListener.onVideoPlaybackCompleted(this);
            }
            if (listener != null) {
                listener.onAdClosed(this);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        ready = false;
        listener = null;
        videoListener = null;
    }

    public POBRequest getAdRequest() {
        return request;
    }

    public POBImpression getImpression() {
        return request.impression;
    }

    public POBBid getBid() {
        return bid;
    }

    /** The interstitial's callbacks; the SDK's user overrides those it needs. */
    public static class POBInterstitialListener {
        public void onAdReceived(POBInterstitial ad) {
        }

        public void onAdFailedToLoad(POBInterstitial ad, POBError error) {
        }

        public void onAdFailedToShow(POBInterstitial ad, POBError error) {
        }

        public void onAdExpired(POBInterstitial ad) {
        }

        public void onAdOpened(POBInterstitial ad) {
        }

        public void onAdClosed(POBInterstitial ad) {
        }

        public void onAppLeaving(POBInterstitial ad) {
        }

        public void onAdClicked(POBInterstitial ad) {
        }
    }

    /** Told when a video creative has played to its end. */
    public interface POBVideoListener {
        void onVideoPlaybackCompleted(POBInterstitial ad);
    }
}
