package com.moloco.sdk.publisher

/**
 * An ad that loads from a bid response: the response's first bid is the ad.
 */
interface AdLoad {
    val isLoaded: Boolean

    /** Loads the ad from the bid response; the listener is called on the main thread. */
    fun load(bidResponseJson: String, listener: Listener?)

    /**
     * This is called on the main thread, as load states. With a null listener, the result is only
     * visible through isLoaded.
     */
    interface Listener {
        fun onAdLoadSuccess(molocoAd: MolocoAd)

        fun onAdLoadFailed(molocoAdError: MolocoAdError)
    }
}
