/*
 * Keeps at most one FullscreenAd per adapter. loadAd creates the new ad, destroys the previous one
 * and starts the load, either directly in custom mode or after the SDK hands back a bid token in
 * official mode. showAd and isAdAvailable work on whatever ad loadAd stored last, and destroy
 * releases it. Load and show events reach the host through the listeners IronsourceCallbacks
 * builds.
 */
package com.moloco.sdk.adapter.ironsource

import android.app.Activity
import com.ironsource.adapters.custom.moloco.MolocoCustomAdapter
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType
import com.moloco.sdk.adapter.AdapterLogger
import com.moloco.sdk.adapter.loadAd
import com.moloco.sdk.adapter.mediation.MediationType
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.FullscreenAd
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAdError

/**
 * The interstitial or rewarded ad of one ad unit class, loaded, shown and released as the
 * mediation host asks; like the banner, it holds at most one ad, and official mode fetches a bid
 * token before the load.
 */
class IronsourceFullscreenAdapter(
    private val logger: AdapterLogger,
    private val adFormatType: AdFormatType,
    private val isOfficialMode: Boolean,
) {
    private var fullscreenAd: FullscreenAd? = null

    fun loadAd(adData: AdData, activity: Activity, listener: AdapterAdListener) {
        // The value goes through toString, so a missing adUnitId becomes the text "null" here
        // instead of failing.
        val adUnitId = adData.configuration["adUnitId"].toString()
        MolocoLogger.adapter(logger.TAG, logger.isDebugBuild, "${adFormatType.toTitlecase()} load $adUnitId")

        val ad = Moloco.createFullscreenAd(activity, adFormatType, adUnitId)
        if (ad == null) {
            // A null ad fails the load with code 1002 before the stored ad is touched, so an ad
            // loaded earlier stays in place.
            listener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, 1002, "Ad Unit id '$adUnitId' is wrong")
            return
        }
        // The old ad is destroyed only once a new one exists. The field then holds the new ad even
        // if its load fails later, so isAdAvailable follows the new ad's isLoaded.
        fullscreenAd?.destroy()
        fullscreenAd = ad
        // A userId that is missing or not a String is sent as null.
        val userId = adData.configuration["userId"] as? String

        // Both modes share this one load call and differ only in the mediation type and the bid
        // token.
        fun load(mediationType: MediationType, bidToken: String) = ad.loadAd(
            activity = activity,
            adFormatType = adFormatType,
            adUnitId = adUnitId,
            userId = userId,
            extraSdkId = MolocoCustomAdapter.DISPLAY_MANAGER,
            extraSdkVersion = MolocoCustomAdapter.SDK_VERSION,
            adLoadListener = IronsourceCallbacks.createLoadListener(logger, listener, adFormatType),
            mediationType = mediationType,
            bidToken = bidToken
        )

        if (isOfficialMode) {
            Moloco.getBidToken { bidToken, error ->
                if (error != null) {
                    // When the token fetch fails, the load fails with code 1000, and the new ad
                    // stays stored without ever loading.
                    listener.onAdLoadFailed(
                        AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL,
                        1000,
                        "Failed to retrieve bid token for $adUnitId [$adFormatType]"
                    )
                    return@getBidToken
                }
                load(MediationType.LEVELPLAY_OFFICIAL, bidToken)
            }
        } else {
            // Custom mode loads at once and sends an empty bid token.
            load(MediationType.CUSTOM, "")
        }
    }

    fun showAd(adData: AdData, listener: AdapterAdInteractionListener) {
        val showListener = IronsourceCallbacks.createShowListener(logger, listener, adFormatType)
        val ad = fullscreenAd
        if (ad == null) {
            // With no stored ad, the failure goes through the same show listener, so the host gets
            // onAdShowFailed with the AD_SHOW_ERROR code.
            showListener.onAdShowFailed(
                MolocoAdError(adData.configuration["adUnitId"].toString(), MolocoAdError.ErrorType.AD_SHOW_ERROR, "No ad was loaded")
            )
            return
        }
        ad.show(showListener)
    }

    /**
     * True only when an ad is stored and reports itself loaded; a null ad gives false.
     */
    fun isAdAvailable(adData: AdData): Boolean = fullscreenAd?.isLoaded == true

    fun destroy() {
        fullscreenAd?.destroy()
        // Clearing the field makes a later showAd report a show failure and isAdAvailable return
        // false until the next load.
        fullscreenAd = null
    }
}
