package com.moloco.sdk.publisher

/**
 * The show events of a rewarded ad, with the reward for watching it to the end.
 */
interface RewardedAdShowListener : AdShowListener {
    /**
     * The ad whose viewing earned the reward; the other show events come through AdShowListener.
     */
    fun onUserRewarded(molocoAd: MolocoAd)
}
