// Stand-in for the OpenWrap ad SDK's rewarded ad (com.pubmatic.sdk.rewardedad.POBRewardedAd); the ad SDK is not in the project.
package com.pubmatic.sdk.rewardedad;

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
import com.pubmatic.sdk.openwrap.core.POBReward;

/**
 * A full-screen ad that grants a reward. A load readies a placeholder creative on the main thread
 * (an empty ad unit id fails it); show covers the activity with a solid view, which is watched to
 * its end (so the skip dialog never shows), grants the reward and closes.
 */
public class POBRewardedAd {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final POBRequest request;
    private POBRewardedAdListener listener;
    private POBBid bid;
    private boolean ready;
    private String[] skipAlertDialogInfo;

    private POBRewardedAd(Context context, String publisherId, int profileId, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = new POBRequest(publisherId, profileId, new POBImpression(adUnitId));
    }

    public static POBRewardedAd getRewardedAd(Context context, String publisherId, int profileId, String adUnitId) {
        return new POBRewardedAd(context, publisherId, profileId, adUnitId);
    }

    public void setListener(POBRewardedAdListener listener) {
        this.listener = listener;
    }

    /**
     * The four texts are only stored here and never shown, whereas the real SDK uses them for the
     * dialog it puts up when the user tries to close the ad before earning the reward.
     */
    public void setSkipAlertDialogInfo(String title, String message, String closeButtonText, String continueButtonText) {
        skipAlertDialogInfo = new String[] {title, message, closeButtonText, continueButtonText};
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
            if (listener != null) {
                // The reward here is always one unit of a fixed type, granted on the next
                // main-loop turn with no creative watched, whereas the real SDK grants the reward
                // that comes with the ad once the user has watched it.
                listener.onReceiveReward(this, new POBReward("reward", 1));
            }
            if (cover.getParent() instanceof ViewGroup) {
                ((ViewGroup) cover.getParent()).removeView(cover);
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

    /** The rewarded ad's callbacks; the SDK's user overrides those it needs. */
    public static class POBRewardedAdListener {
        public void onAdReceived(POBRewardedAd ad) {
        }

        public void onAdFailedToLoad(POBRewardedAd ad, POBError error) {
        }

        public void onAdFailedToShow(POBRewardedAd ad, POBError error) {
        }

        public void onAdExpired(POBRewardedAd ad) {
        }

        public void onAdOpened(POBRewardedAd ad) {
        }

        public void onAdClosed(POBRewardedAd ad) {
        }

        public void onReceiveReward(POBRewardedAd ad, POBReward reward) {
        }

        public void onAppLeaving(POBRewardedAd ad) {
        }

        public void onAdClicked(POBRewardedAd ad) {
        }
    }
}
