package com.moloco.sdk.publisher

/**
 * An interstitial or rewarded ad: loads from a bid response, then shows over the app once.
 */
interface FullscreenAd : AdLoad {
    /** A rewarded ad's listener gets the reward when it is a [RewardedAdShowListener]. */
    fun show(listener: AdShowListener?)

    /**
     * The ad shows once, so a further show needs a new ad.
     */
    fun destroy()
}
