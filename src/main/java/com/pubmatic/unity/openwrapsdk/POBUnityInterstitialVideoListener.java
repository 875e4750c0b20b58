package com.pubmatic.unity.openwrapsdk;

/**
 * Video callbacks of an interstitial.
 */
public interface POBUnityInterstitialVideoListener {

    /**
     * The interface's only event; it carries no data about the video.
     */
    void onVideoPlaybackCompleted();
}
