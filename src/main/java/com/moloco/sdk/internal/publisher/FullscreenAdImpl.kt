/*
 * Loads an interstitial or rewarded ad by keeping the ad markup of the bid response's first bid,
 * then shows it once in a full-screen dialog. load runs firstBid on the main scope and stores the
 * markup. show takes the markup and clears it, builds the markup view with a close button on top,
 * and reports show, click and hidden events to the listener. For a rewarded ad, a delayed runnable
 * gives the reward, reveals the close button and lets the back key close the dialog; any dismissal
 * cancels that runnable. destroy cancels loads and dismisses an open dialog.
 */
package com.moloco.sdk.internal.publisher

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.FrameLayout
import com.moloco.sdk.internal.ParseResult
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.AdShowListener
import com.moloco.sdk.publisher.FullscreenAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedAdShowListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * An interstitial or rewarded ad: its bid's ad markup in a full-screen dialog over the activity,
 * closed by its close button (android.R.id.closeButton). A rewarded ad plays for
 * [REWARDED_PLAY_TIME_MS] before the user is rewarded and the ad can be closed.
 */
internal class FullscreenAdImpl(
    private val activity: Activity,
    private val adUnitId: String,
    private val rewarded: Boolean,
) : FullscreenAd {
    /**
     * Load coroutines run on the main thread, so the markup is written and listeners are called
     * there; destroy cancels the scope.
     */
    private val scope = MainScope()
    private val molocoAd = molocoAdOf(adUnitId)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The last loaded bid's markup: non-null is what isLoaded reports, and show clears it.
     */
    private var adm: String? = null
    /**
     * The dialog on screen, or null; the reward runnable and destroy read it at the time they run.
     */
    private var dialog: Dialog? = null

    override val isLoaded: Boolean
        get() = adm != null

    /**
     * A second load before show replaces the stored markup; a failed load leaves earlier markup in
     * place.
     */
    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        scope.launch {
            when (val bid = firstBid(adUnitId, bidResponseJson)) {
                is ParseResult.Failure -> listener?.onAdLoadFailed(bid.value)
                is ParseResult.Success -> {
                    adm = bid.value.adm
                    listener?.onAdLoadSuccess(molocoAd)
                }
            }
        }
    }

    override fun show(listener: AdShowListener?) {
        // The markup is copied to a local before the field is cleared, so a second show reports a
        // show error.
        val adm = adm ?: run {
            listener?.onAdShowFailed(MolocoAdError(adUnitId, MolocoAdError.ErrorType.AD_SHOW_ERROR, "No ad is loaded"))
            return
        }
        // An ad shows once.
        this.adm = null

        val adView = createMarkupView(activity, adm).apply {
            setOnClickListener { listener?.onAdClicked(molocoAd) }
        }
        val closeButton = Button(activity).apply {
            id = android.R.id.closeButton
            text = "X"
        }
        val content = FrameLayout(activity).apply {
            addView(adView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            addView(closeButton, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
        // Runs REWARDED_PLAY_TIME_MS after a rewarded show. The reward goes out only when the
        // listener is a RewardedAdShowListener. It reads the dialog field, which is set before the
        // dialog shows.
        val reward = Runnable {
            (listener as? RewardedAdShowListener)?.onUserRewarded(molocoAd)
            closeButton.visibility = View.VISIBLE
            dialog?.setCancelable(true)
        }
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(content)
            // A rewarded ad can't be closed with the back key until the reward runnable makes it
            // cancelable.
            setCancelable(!rewarded)
            setOnShowListener { listener?.onAdShowSuccess(molocoAd) }
            // Every dismissal (the close button, the back key or destroy) removes a pending
            // reward, so no reward comes after the ad closes.
            setOnDismissListener {
                handler.removeCallbacks(reward)
                this@FullscreenAdImpl.dialog = null
                listener?.onAdHidden(molocoAd)
            }
        }
        closeButton.setOnClickListener { dialog.dismiss() }
        // For example, a rewarded ad hides its close button for 2000 ms, then the runnable shows
        // it.
        if (rewarded) {
            closeButton.visibility = View.GONE
            handler.postDelayed(reward, REWARDED_PLAY_TIME_MS)
        }
        this.dialog = dialog
        dialog.show()
    }

    /**
     * Dismissing the dialog runs its dismiss listener, so an ad on screen still reports
     * onAdHidden.
     */
    override fun destroy() {
        scope.cancel()
        adm = null
        dialog?.dismiss()
    }

    companion object {
        const val REWARDED_PLAY_TIME_MS = 2000L
    }
}
