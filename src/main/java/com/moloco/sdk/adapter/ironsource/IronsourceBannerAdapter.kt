/*
 * Loads and releases one Moloco banner for the ironSource banner wrapper. loadAd creates the
 * banner for the configured ad unit, attaches a show listener and stores the banner. It then loads
 * the banner at once, or in official mode only after Moloco.getBidToken supplies a token. Load and
 * show results reach the ironSource listener through IronsourceCallbacks, and destroyAd releases
 * the last stored banner.
 */
package com.moloco.sdk.adapter.ironsource

import android.app.Activity
import com.ironsource.adapters.custom.moloco.MolocoCustomAdapter
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.moloco.sdk.adapter.AdapterLogger
import com.moloco.sdk.adapter.loadAd
import com.moloco.sdk.adapter.mediation.MediationType
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.Moloco

class IronsourceBannerAdapter(
    private val logger: AdapterLogger,
    private val adFormatType: AdFormatType,
    private val isOfficialMode: Boolean
) {
    /**
     * Holds the most recently created banner so that destroyAd can release it. It is null before
     * the first load and after a destroy.
     */
    private var bannerAd: Banner? = null

    fun loadAd(adData: AdData, activity: Activity, bannerSize: ISBannerSize, listener: BannerAdListener) {
        // A missing adUnitId entry becomes the string "null" rather than a null value.
        val adUnitId = adData.configuration["adUnitId"].toString()

        MolocoLogger.adapter(
            logger.TAG,
            logger.isDebugBuild,
            "${adFormatType.toTitlecase()} $adUnitId "
        )

        val banner: Banner? = Moloco.createBanner(activity, adUnitId)
        // A null banner is reported with error code 1002 as a wrong ad unit id, and nothing is
        // stored or loaded.
        if (banner == null) {
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, /* errorMessage = */"Ad Unit id '$adUnitId' is wrong")
            return
        }
        // The safe cast gives null when the userId entry is absent or is not a String, and the
        // load then goes ahead without a user id.
        val userId = adData.configuration["userId"] as? String

        // The show listener is attached before any load starts.
        banner.adShowListener = (
            IronsourceCallbacks.createBannerShowListener(
                logger,
                listener as AdapterAdListener,
                adFormatType
            )
        )
        bannerAd = banner

        // Official mode needs a bid token, so the load waits for the getBidToken callback. Any
        // error ends the attempt with code 1000 and leaves the stored banner unloaded.
        if (isOfficialMode) {
            Moloco.getBidToken { bidToken, error ->
                MolocoLogger.adapter(
                    logger.TAG,
                    logger.isDebugBuild,
                    "${adFormatType.toTitlecase()} Fetched bidToken with error: $error"
                )
                error?.let {
                    listener.onAdLoadFailed(
                        AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                        1000,
                        "Failed to retrieve bid token for $adUnitId [$adFormatType]"
                    )
                    return@getBidToken
                }

                banner.loadAd(
                    activity = activity,
                    adFormatType = adFormatType,
                    adUnitId = adUnitId,
                    userId = userId,
                    extraSdkId = MolocoCustomAdapter.DISPLAY_MANAGER,
                    extraSdkVersion = MolocoCustomAdapter.SDK_VERSION,
                    adLoadListener = IronsourceCallbacks.createLoadListener(
                        logger,
                        listener as AdapterAdListener,
                        adFormatType,
                        banner
                    ),
                    mediationType = MediationType.LEVELPLAY_OFFICIAL,
                    bidToken = bidToken
                )
            }
        } else {
            // Outside official mode the banner loads right away, with no bid token and no explicit
            // mediation type.
            banner.loadAd(
                activity = activity,
                adFormatType = adFormatType,
                adUnitId = adUnitId,
                userId = userId,
                extraSdkId = MolocoCustomAdapter.DISPLAY_MANAGER,
                extraSdkVersion = MolocoCustomAdapter.SDK_VERSION,
                adLoadListener = IronsourceCallbacks.createLoadListener(
                    logger,
                    listener as AdapterAdListener,
                    adFormatType,
                    banner
                )
            )
        }
    }

    fun destroyAd(adData: AdData) {
        MolocoLogger.adapter(
            logger.TAG,
            logger.isDebugBuild,
            "${adFormatType.toTitlecase()}  "
        )

        // The null check makes a repeated destroyAd, or one made before any load, a no-op.
        bannerAd?.destroy()
        bannerAd = null
    }
}
