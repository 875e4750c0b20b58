/*
 * Builds the listeners the adapters hand to the SDK: one for loads, one for banner shows and one
 * for full-screen shows. Each listener logs the event through log, with the ad format ahead of the
 * message, and then forwards the event to the host listener it was given. Where only a narrower
 * host listener type has the matching call, such as a banner's view or a rewarded ad's reward, the
 * listener checks that type first and otherwise drops the event.
 */
package com.moloco.sdk.adapter.ironsource

import android.view.Gravity
import android.widget.FrameLayout
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.moloco.sdk.adapter.AdapterLogger
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedAdShowListener

/**
 * The SDK's load and show events turned into the mediation host's listener calls.
 */
internal object IronsourceCallbacks {
    /**
     * The banner's size in density-independent pixels; onAdLoadSuccess scales it to pixels from
     * the banner's own display metrics.
     */
    private const val BANNER_WIDTH_DP = 320
    private const val BANNER_HEIGHT_DP = 50

    /**
     * A loaded banner is handed to the host's banner listener with its layout params; any other ad
     * reports a plain load success.
     */
    fun createLoadListener(
        logger: AdapterLogger,
        listener: AdapterAdListener,
        adFormatType: AdFormatType,
        banner: Banner? = null,
    ): AdLoad.Listener = object : AdLoad.Listener {
        override fun onAdLoadSuccess(molocoAd: MolocoAd) {
            log(logger, adFormatType, "load success ${molocoAd.adUnitId}")
            // Only a banner load whose host listener is a BannerAdListener hands over the view and
            // its layout params; a banner paired with any other listener reports a plain success
            // without the view.
            if (banner != null && listener is BannerAdListener) {
                val density = banner.resources.displayMetrics.density
                // The scaled sizes are truncated by toInt: at density 2.75 the banner is 320 ×
                // 2.75 = 880 px wide and 50 × 2.75 = 137.5, so 137 px, high.
                val params = FrameLayout.LayoutParams(
                    (BANNER_WIDTH_DP * density).toInt(), (BANNER_HEIGHT_DP * density).toInt(), Gravity.CENTER
                )
                listener.onAdLoadSuccess(banner, params)
            } else {
                listener.onAdLoadSuccess()
            }
        }

        override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
            log(logger, adFormatType, "load failed $molocoAdError")
            // Only a no-fill error maps to the host's no-fill type; every other SDK error, a
            // failed server request included, reports as internal. The SDK's own error code and
            // description go along unchanged.
            val errorType = if (molocoAdError.errorType == MolocoAdError.ErrorType.AD_LOAD_NO_FILL) {
                AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL
            } else {
                AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL
            }
            listener.onAdLoadFailed(errorType, molocoAdError.errorType.errorCode, molocoAdError.description)
        }
    }

    /** A banner on screen is opened for the host; its clicks go on to the host. */
    fun createBannerShowListener(
        logger: AdapterLogger,
        listener: AdapterAdListener,
        adFormatType: AdFormatType,
    ): BannerAdShowListener = object : BannerAdShowListener {
        override fun onAdShowSuccess(molocoAd: MolocoAd) {
            log(logger, adFormatType, "shown ${molocoAd.adUnitId}")
            (listener as? BannerAdListener)?.onAdOpened()
        }

        // For a banner, a show failure and a hide reach the host only as log lines; no host call
        // is made for either.
        override fun onAdShowFailed(molocoAdError: MolocoAdError) {
            log(logger, adFormatType, "show failed $molocoAdError")
        }

        override fun onAdHidden(molocoAd: MolocoAd) {
            log(logger, adFormatType, "hidden ${molocoAd.adUnitId}")
        }

        override fun onAdClicked(molocoAd: MolocoAd) {
            log(logger, adFormatType, "clicked ${molocoAd.adUnitId}")
            (listener as? BannerAdListener)?.onAdClicked()
        }
    }

    /** A full-screen ad's show events; a rewarded ad's reward goes to the host's rewarded listener. */
    fun createShowListener(
        logger: AdapterLogger,
        listener: AdapterAdInteractionListener,
        adFormatType: AdFormatType,
    ): AdShowListener = object : RewardedAdShowListener {
        override fun onAdShowSuccess(molocoAd: MolocoAd) {
            log(logger, adFormatType, "shown ${molocoAd.adUnitId}")
            // One SDK show success becomes two host calls, opened first and then show success, in
            // that order.
            listener.onAdOpened()
            listener.onAdShowSuccess()
        }

        override fun onAdShowFailed(molocoAdError: MolocoAdError) {
            log(logger, adFormatType, "show failed $molocoAdError")
            // The host gets the SDK error type's code and description, with no mapping to an
            // adapter error type as the load path does.
            listener.onAdShowFailed(molocoAdError.errorType.errorCode, molocoAdError.description)
        }

        override fun onAdHidden(molocoAd: MolocoAd) {
            log(logger, adFormatType, "closed ${molocoAd.adUnitId}")
            listener.onAdClosed()
        }

        override fun onAdClicked(molocoAd: MolocoAd) {
            log(logger, adFormatType, "clicked ${molocoAd.adUnitId}")
            listener.onAdClicked()
        }

        override fun onUserRewarded(molocoAd: MolocoAd) {
            log(logger, adFormatType, "rewarded ${molocoAd.adUnitId}")
            (listener as? RewardedVideoAdListener)?.onAdRewarded()
        }
    }

    /**
     * Every listener logs through here, so each message carries the format's title-case name ahead
     * of it and follows the logger's debug flag for its level.
     */
    private fun log(logger: AdapterLogger, adFormatType: AdFormatType, message: String) {
        MolocoLogger.adapter(logger.TAG, logger.isDebugBuild, "${adFormatType.toTitlecase()} $message")
    }
}
