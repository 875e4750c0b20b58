package com.pubmatic.unity.openwrapsdk;

import android.app.Activity;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.core.POBImpression;
import com.pubmatic.sdk.openwrap.core.POBRequest;
import com.pubmatic.sdk.openwrap.core.POBReward;
import com.pubmatic.sdk.rewardedad.POBRewardedAd;

/**
 * Wraps an OpenWrap rewarded ad; the listener may be set or replaced at any time.
 */
public class POBUnityRewardedAd {

    public final POBRewardedAd rewardedAd;
    public final Activity activity;
    public POBUnityRewardedAdListener listener;

    public POBUnityRewardedAd(final Activity activity, final POBRewardedAd rewardedAd) {
        this.activity = activity;
        this.rewardedAd = rewardedAd;
    }

    /**
     * Creates a POBUnityRewardedAd wrapping a new POBRewardedAd.
     * @param activity Reference to current activity
     * @param publisherId Publisher's unique identifier issued by OpenWrap
     * @param profileId Profile identifier created in UI console.
     * @param adUnitId Tag identifier created in UI console.
     * @return POBUnityRewardedAd if created, else null.
     */
    public static POBUnityRewardedAd getInstance(final Activity activity, final String publisherId, final int profileId, final String adUnitId) {
        POBRewardedAd rewardedAd = POBRewardedAd.getRewardedAd(activity, publisherId, profileId, adUnitId);
        if (rewardedAd != null) {
            return new POBUnityRewardedAd(activity, rewardedAd);
        } else {
            return null;
        }
    }

    /**
     * Cleans up and frees resources associated with the ad.
     */
    public void destroy() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardedAd.destroy();
            }
        });
    }

    /**
     * Provides the POBRequest object used to request for the ad.
     * @return POBRequest object
     */
    public POBRequest getAdRequest() {
        return rewardedAd.getAdRequest();
    }

    /**
     * Provides POBBid for the request.
     * @return POBBid object for the request.
     */
    public POBBid getBid() {
        return rewardedAd.getBid();
    }

    /**
     * Provides the POBImpression object for the RewardAd.
     * @return POBImpression object
     */
    public POBImpression getImpression() {
        return rewardedAd.getImpression();
    }

    /**
     * Checks whether the ad is ready to display.
     * @return <code>true</code> if the ad is ready to display
     */
    public boolean isReady() {
        return rewardedAd.isReady();
    }

    /**
     * Loads the ad with the PubMatic SDK.
     */
    public void loadAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A new inner listener is set on every load; it reads the field at callback time,
                // so a listener set after loadAd still gets the events.
                rewardedAd.setListener(new RewardedAdListener2());
                rewardedAd.loadAd();
            }
        });
    }

    /**
     * Sets the rewarded ad listener
     * @param listener object implementing the POBUnityRewardedAdListener
     */
    public void setListener(final POBUnityRewardedAdListener listener) {
        // Not synchronized and not volatile; a change made off the UI thread may not be seen by
        // callbacks at once.
        this.listener = listener;
    }

    /**
     * When set, this message will be displayed when the video is skipped.
     * @param title Title of the dialog window.
     * @param message Message string.
     * @param closeButtonText Text of the Close button.
     * @param continueButtonText Text of the Continue button.
     */
    public void setSkipAlertDialogInfo(final String title, final String message, final String closeButtonText, final String continueButtonText) {
        // Dialog text is applied on the UI thread, so a show queued earlier runs before it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardedAd.setSkipAlertDialogInfo(title, message, closeButtonText, continueButtonText);
            }
        });
    }

    /**
     * Shows the RewardedAd to the user.
     */
    public void show(){
        // Queued on the UI thread like loadAd, so a show called right after loadAd runs after the
        // load starts, not after it finishes.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardedAd.show();
            }
        });
    }

    public class RewardedAdListener2 extends POBRewardedAd.POBRewardedAdListener {

        @Override
        public void onAdReceived(final POBRewardedAd rewardedAd) {
            // Each callback is dropped while no listener is set.
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(POBRewardedAd rewardedAd, POBError error) {
            if (listener != null) {
                listener.onAdFailedToLoad(error);
            }
        }

        @Override
        public void onAdFailedToShow(POBRewardedAd rewardedAd, POBError error) {
            if (listener != null) {
                listener.onAdFailedToShow(error);
            }
        }

        @Override
        public void onAdExpired(POBRewardedAd rewardedAd) {
            if (listener != null) {
                listener.onAdExpired();
            }
        }

        @Override
        public void onAdOpened(POBRewardedAd rewardedAd) {
            if (listener != null) {
                listener.onAdOpened();
            }
        }

        @Override
        public void onAdClosed(POBRewardedAd rewardedAd) {
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onReceiveReward(POBRewardedAd rewardedAd, POBReward reward) {
            // The reward object is passed through unchanged.
            if (listener != null) {
                listener.onReceiveReward(reward);
            }
        }

        @Override
        public void onAppLeaving(POBRewardedAd rewardedAd) {
            if (listener != null) {
                listener.onAppLeaving();
            }
        }

        @Override
        public void onAdClicked(POBRewardedAd rewardedAd) {
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }
}
