/*
 * Takes the banner through load, show and destroy on the main thread. load parses the first bid,
 * replaces the child views with a view of its markup and marks the banner loaded. The show is
 * reported from load or from onAttachedToWindow, whichever first finds the banner both loaded and
 * attached, and viewShown keeps that report to one per load. destroy cancels pending loads and
 * reports the hide only when a show was reported.
 */
package com.moloco.sdk.internal.publisher

import android.annotation.SuppressLint
import android.content.Context
import com.moloco.sdk.internal.ParseResult
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.BannerAdShowListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A banner that shows its bid's ad markup. It reports the show once the loaded ad is attached to a
 * window, a click on the ad, and the hide when it is destroyed while shown.
 */
@SuppressLint("ViewConstructor")
internal class BannerImpl(context: Context, private val adUnitId: String) : Banner(context) {
    /**
     * Loads resume here on the main thread; destroy cancels this scope, which drops any load still
     * in progress.
     */
    private val scope = MainScope()
    private val molocoAd = molocoAdOf(adUnitId)
    private val viewShown = MutableStateFlow(false)

    override var adShowListener: BannerAdShowListener? = null

    override val isViewShown: StateFlow<Boolean> = viewShown

    override var isLoaded: Boolean = false
        private set

    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        scope.launch {
            // A parse failure goes to the listener as it is and leaves the current view and
            // isLoaded untouched.
            when (val bid = firstBid(adUnitId, bidResponseJson)) {
                is ParseResult.Failure -> listener?.onAdLoadFailed(bid.value)
                is ParseResult.Success -> {
                    removeAllViews()
                    // Resetting viewShown lets a reload report its own show; a banner already on
                    // screen reports it again right after the load.
                    viewShown.value = false
                    val adView = createMarkupView(context, bid.value.adm)
                    adView.setOnClickListener { adShowListener?.onAdClicked(molocoAd) }
                    addView(adView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                    isLoaded = true
                    listener?.onAdLoadSuccess(molocoAd)
                    // Covers a banner that is already attached when the load finishes;
                    // onAttachedToWindow covers the other order.
                    reportShownIfOnScreen()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        reportShownIfOnScreen()
    }

    private fun reportShownIfOnScreen() {
        // The viewShown check keeps the show to one report per load, whichever caller gets here
        // first.
        if (isLoaded && isAttachedToWindow && !viewShown.value) {
            viewShown.value = true
            adShowListener?.onAdShowSuccess(molocoAd)
        }
    }

    override fun destroy() {
        scope.cancel()
        removeAllViews()
        isLoaded = false
        // The hide is reported only for a banner whose show was reported, so a banner destroyed
        // before it was shown stays silent.
        if (viewShown.value) {
            viewShown.value = false
            adShowListener?.onAdHidden(molocoAd)
        }
    }
}
