/*
 * Loads a native ad that a mediation renders itself. firstBid takes the bid response's first bid,
 * and NativeAssets.parse turns that bid's adm into the assets the mediation reads. isLoaded is
 * whether assets are set. A general click opens the assets' link through externalLinkHandler.
 * destroy cancels a load in progress and drops the assets.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.app.Activity
import com.moloco.sdk.internal.ParseResult
import com.moloco.sdk.internal.publisher.firstBid
import com.moloco.sdk.internal.publisher.molocoAdOf
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAdForMediation
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A native ad for a mediation that renders it: loads the native markup of the bid response's first
 * bid into its assets, and opens the ad's link on a general click.
 */
internal class NativeAdForMediationImpl(
    activity: Activity,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    audioService: AudioService,
    private val adUnitId: String,
    private val externalLinkHandler: ExternalLinkHandler,
    private val requirements: NativeAdOrtbRequestRequirements.Requirements,
) : NativeAdForMediation {
    /**
     * Load coroutines and their listener calls run on the main thread; destroy cancels them.
     */
    private val scope = MainScope()

    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements
        get() = requirements

    override var assets: NativeAssets? = null
        private set

    override val isLoaded: Boolean
        get() = assets != null

    /**
     * runCatching turns a parse exception into an AD_BID_PARSE_ERROR with the exception text. Any
     * earlier assets are kept on failure.
     */
    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        scope.launch {
            when (val bid = firstBid(adUnitId, bidResponseJson)) {
                is ParseResult.Failure -> listener?.onAdLoadFailed(bid.value)
                is ParseResult.Success -> runCatching { NativeAssets.parse(bid.value.adm) }
                    .onSuccess {
                        assets = it
                        listener?.onAdLoadSuccess(molocoAdOf(adUnitId))
                    }
                    .onFailure {
                        listener?.onAdLoadFailed(MolocoAdError(adUnitId, MolocoAdError.ErrorType.AD_BID_PARSE_ERROR, it.toString()))
                    }
            }
        }
    }

    /**
     * Does nothing when no assets are loaded or the assets have no link.
     */
    override fun handleGeneralAdClick() {
        assets?.link?.let { externalLinkHandler(it) }
    }

    /**
     * After this, isLoaded is false, and a load still in progress is cancelled.
     */
    override fun destroy() {
        scope.cancel()
        assets = null
    }
}
