/*
 * Wraps an OpenWrap interstitial for a host activity. loadAd, show and destroy post their SDK
 * calls to the UI thread, while the getters and isReady call the SDK on the caller's thread. Each
 * load attaches a fresh InterstitialListener2 and a video listener; both forward SDK events to the
 * caller's listener and drop them when it is null. When an ad is received, the listener replaces
 * interstitialAd with the instance the SDK hands back, so every later call acts on that instance.
 */
package com.pubmatic.unity.openwrapsdk;

import android.app.Activity;

import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBBid;
import com.pubmatic.sdk.openwrap.core.POBImpression;
import com.pubmatic.sdk.openwrap.core.POBRequest;
import com.pubmatic.sdk.openwrap.interstitial.POBInterstitial;

public class POBUnityInterstitial {

    /**
     * Not final because InterstitialListener2.onAdReceived overwrites it with the instance the SDK
     * delivers.
     */
    public POBInterstitial interstitialAd;
    public final Activity activity;
    public final POBUnityInterstitialListener listener;

    public POBUnityInterstitial(final Activity activity, final String publisherId, final int profileId, final String adUnitId, final POBUnityInterstitialListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.interstitialAd = new POBInterstitial(activity, publisherId, profileId, adUnitId);
    }

    /**
     * Cleans up resources associated with the Interstitial ad.
     */
    public void destroy() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.destroy();
            }
        });
    }

    /**
     * Provides the POBRequest object used to request ad.
     * @return POBRequest object
     */
    public POBRequest getAdRequest() {
        return interstitialAd.getAdRequest();
    }

    /**
     * Provides POBBid object for the winning bid
     * @return POBBid object
     */
    public POBBid getBid() {
        return interstitialAd.getBid();
    }

    /**
     * Provides POBImpression object for the Interstitial ad.
     * @return POBImpression object for the ad.
     */
    public POBImpression getImpression() {
        return interstitialAd.getImpression();
    }

    /**
     * Checks whether an Interstitial ad is ready to be displayed.
     * @return <code>true</code> if the ad is ready to be displayed, else <code>false</code>
     */
    public boolean isReady() {
        return interstitialAd.isReady();
    }

    /**
     * Loads the ad with the PubMatic SDK.
     */
    public void loadAd() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // New listener objects are created on every load, replacing any earlier ones. They
                // are attached before loadAd so that the first callbacks are caught.
                interstitialAd.setListener(new InterstitialListener2());
                interstitialAd.setVideoListener(new POBInterstitial.POBVideoListener() {
                    @Override
                    public void onVideoPlaybackCompleted(POBInterstitial interstitial) {
                        if (listener != null) {
                            // Forwards playback completion; this method comes from the video
                            // listener interface that POBUnityInterstitialListener extends.
                            listener.onVideoPlaybackCompleted();
                        }
                    }
                });
                interstitialAd.loadAd();
            }
        });
    }

    /**
     * Shows the Interstitial ad to the user.
     */
    public void show() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only posts the show request. A failure comes back later through onAdFailedToShow
                // rather than as a return value.
                interstitialAd.show();
            }
        });
    }

    public class InterstitialListener2 extends POBInterstitial.POBInterstitialListener {

        @Override
        public void onAdReceived(final POBInterstitial interstitial) {
            // The field is swapped before the caller is notified, so a caller that reacts to
            // onAdLoaded by calling isReady or show reaches the delivered instance.
            interstitialAd = interstitial;
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdFailedToLoad(POBInterstitial interstitial, POBError error) {
            if (listener != null) {
                listener.onAdFailedToLoad(error);
            }
        }

        @Override
        public void onAdFailedToShow(POBInterstitial interstitial, POBError error) {
            if (listener != null) {
                listener.onAdFailedToShow(error);
            }
        }

        @Override
        public void onAdExpired(POBInterstitial interstitial) {
            if (listener != null) {
                listener.onAdExpired();
            }
        }

        @Override
        public void onAdOpened(POBInterstitial interstitial) {
            if (listener != null) {
                listener.onAdOpened();
            }
        }

        @Override
        public void onAdClosed(POBInterstitial interstitial) {
            if (listener != null) {
                listener.onAdClosed();
            }
        }

        @Override
        public void onAppLeaving(POBInterstitial interstitial) {
            if (listener != null) {
                listener.onAppLeaving();
            }
        }

        @Override
        public void onAdClicked(POBInterstitial interstitial) {
            if (listener != null) {
                listener.onAdClicked();
            }
        }
    }
}
