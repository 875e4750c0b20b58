package com.moloco.sdk.publisher

/**
 * The show events of an ad, on the main thread.
 */
interface AdShowListener {
    fun onAdShowSuccess(molocoAd: MolocoAd)

    /**
     * Showing without a loaded ad gives AD_SHOW_ERROR.
     */
    fun onAdShowFailed(molocoAdError: MolocoAdError)

    fun onAdHidden(molocoAd: MolocoAd)

    fun onAdClicked(molocoAd: MolocoAd)
}
