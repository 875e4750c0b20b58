/*
 * Holds a native ad's view in a frame. load parses the first bid, makes an ad with createAd and
 * loads it. It then puts the new ad in place of any earlier one and adds the view that the ad's
 * show returns. reportShownIfOnScreen reports the shown event. It is called after load, after the
 * renderer's onShowSuccess and on attach to a window, and it fires at most once per loaded ad
 * because viewShown guards it. destroy releases the ad and reports hidden only when the shown
 * event was reported.
 */
package com.moloco.sdk.internal.publisher

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.FrameLayout
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ParseResult
import com.moloco.sdk.internal.ortb.model.OrtbBid
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Ad
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Loads a native ad from a bid response (its first bid, made into an ad by [createAd]) and holds
 * its view. The show is reported once the view is built and, with [verifyBannerVisible], attached
 * to a window; clicks and errors go to [adShowListener].
 */
@SuppressLint("ViewConstructor")
internal class NativeAdContainer(
    private val activity: Activity,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    private val customUserEventBuilderService: CustomUserEventBuilderService,
    private val adUnitId: String,
    private val verifyBannerVisible: Boolean,
    private val createAd: (Activity, CustomUserEventBuilderService, OrtbBid) -> Ad<NativeAdShowListener>,
    private val createShowListener: (VastAdShowListener) -> NativeAdShowListener,
) : FrameLayout(activity) {
    /**
     * Load coroutines and their listener calls run on the main thread; destroy cancels them.
     */
    private val scope = MainScope()
    private val molocoAd = molocoAdOf(adUnitId)
    /**
     * True once onAdShowSuccess has been reported for the current ad. load and destroy reset it,
     * so each ad reports shown and hidden at most once.
     */
    private val viewShown = MutableStateFlow(false)
    private var ad: Ad<NativeAdShowListener>? = null
    /**
     * Set by the renderer's onShowSuccess; it is one of the conditions that reportShownIfOnScreen
     * needs.
     */
    private var rendered = false

    var adShowListener: BannerAdShowListener? = null

    val isViewShown: StateFlow<Boolean> = viewShown

    var isLoaded: Boolean = false
        private set

    /**
     * Wrapped by createShowListener and given to the ad's show, it turns renderer events into
     * adShowListener calls.
     */
    private val vastAdShowListener = object : VastAdShowListener {
        override fun onShowSuccess() {
            rendered = true
            reportShownIfOnScreen()
        }

        // The renderer's error code only goes into the error message.
        override fun onShowError(errorCode: Int) {
            adShowListener?.onAdShowFailed(
                MolocoAdError(adUnitId, MolocoAdError.ErrorType.AD_SHOW_ERROR, "Native ad error $errorCode")
            )
        }

        override fun onClick() {
            adShowListener?.onAdClicked(molocoAd)
        }

        override fun onVastCompletionStatus(completed: Boolean) {
            MolocoLogger.info(message = "Native ad video of $adUnitId ended, played to the end: $completed")
        }
    }

    /**
     * A failed parse or ad load leaves the earlier ad and its view in place, because the swap
     * comes after both.
     */
    fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        scope.launch {
            val bid = when (val result = firstBid(adUnitId, bidResponseJson)) {
                is ParseResult.Failure -> return@launch listener?.onAdLoadFailed(result.value) ?: Unit
                is ParseResult.Success -> result.value
            }
            val ad = createAd(activity, customUserEventBuilderService, bid)
            ad.load().exceptionOrNull()?.let {
                listener?.onAdLoadFailed(MolocoAdError(adUnitId, MolocoAdError.ErrorType.AD_BID_PARSE_ERROR, it.toString()))
                return@launch
            }
            // The old ad is destroyed before the new one takes its place. The flags are reset so
            // the new ad's shown event can fire.
            this@NativeAdContainer.ad?.destroy()
            this@NativeAdContainer.ad = ad
            removeAllViews()
            isLoaded = false
            rendered = false
            viewShown.value = false
            // On a null view the new ad stays held, isLoaded stays false and the frame is empty.
            val view = ad.show(createShowListener(vastAdShowListener))
            if (view == null) {
                listener?.onAdLoadFailed(
                    MolocoAdError(adUnitId, MolocoAdError.ErrorType.AD_BID_PARSE_ERROR, "The native ad lacks an asset that its view needs")
                )
                return@launch
            }
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            isLoaded = true
            listener?.onAdLoadSuccess(molocoAd)
            // If the renderer's onShowSuccess came before isLoaded was set, this is the call that
            // reports the show.
            reportShownIfOnScreen()
        }
    }

    /**
     * When verifyBannerVisible is on, attaching to a window can complete the conditions for the
     * shown event.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        reportShownIfOnScreen()
    }

    private fun reportShownIfOnScreen() {
        // For example, with verifyBannerVisible on, an ad that is loaded and rendered but detached
        // reports nothing until onAttachedToWindow. With it off, attachment is ignored.
        if (isLoaded && rendered && (!verifyBannerVisible || isAttachedToWindow) && !viewShown.value) {
            viewShown.value = true
            adShowListener?.onAdShowSuccess(molocoAd)
        }
    }

    /**
     * onAdHidden goes out only if the shown event was reported, and viewShown is cleared first.
     */
    fun destroy() {
        scope.cancel()
        ad?.destroy()
        ad = null
        removeAllViews()
        isLoaded = false
        if (viewShown.value) {
            viewShown.value = false
            adShowListener?.onAdHidden(molocoAd)
        }
    }
}
