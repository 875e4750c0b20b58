/*
 * Offers Moloco interstitials to ironSource by passing every call to a single
 * IronsourceFullscreenAdapter set up for the INTERSTITIAL format, with official mode read once at
 * construction. The ironSource listeners are cast to the internal AdapterAdListener and
 * AdapterAdInteractionListener interfaces that the fullscreen adapter takes, and releaseMemory
 * maps to its destroy.
 */
package com.ironsource.adapters.custom.moloco

import android.app.Activity
import com.ironsource.mediationsdk.adunit.adapter.BaseInterstitial
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings
import com.moloco.sdk.adapter.ironsource.IronsourceFullscreenAdapter
import com.moloco.sdk.publisher.AdFormatType

class MolocoCustomInterstitial(networkSettings: NetworkSettings) :
    BaseInterstitial<MolocoCustomAdapter>(networkSettings) {

    private val fullscreenAd = IronsourceFullscreenAdapter(logger, AdFormatType.INTERSTITIAL, MolocoCustomAdapter.officialMode)

    override fun loadAd(adData: AdData, activity: Activity, listener: InterstitialAdListener) {
        fullscreenAd.loadAd(adData, activity, listener as AdapterAdListener)
    }

    override fun showAd(adData: AdData, listener: InterstitialAdListener) {
        fullscreenAd.showAd(adData, listener as AdapterAdInteractionListener)
    }

    /**
     * The fullscreen adapter's own state alone decides whether an ad is available.
     */
    override fun isAdAvailable(adData: AdData): Boolean {
        return fullscreenAd.isAdAvailable(adData)
    }

    override fun releaseMemory() {
        fullscreenAd.destroy()
    }
}
