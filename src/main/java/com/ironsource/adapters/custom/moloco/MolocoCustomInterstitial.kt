package com.ironsource.adapters.custom.moloco

import android.app.Activity
import com.ironsource.mediationsdk.adunit.adapter.BaseInterstitial
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings
import com.moloco.sdk.adapter.ironsource.IronsourceFullscreenAdapter
import com.moloco.sdk.publisher.AdFormatType

/**
 * Interstitial entry point; loading, showing and availability are handled by
 * IronsourceFullscreenAdapter.
 */
class MolocoCustomInterstitial(networkSettings: NetworkSettings) :
    BaseInterstitial<MolocoCustomAdapter>(networkSettings) {

    private val fullscreenAd = IronsourceFullscreenAdapter(logger, AdFormatType.INTERSTITIAL, MolocoCustomAdapter.officialMode)

    override fun loadAd(adData: AdData, activity: Activity, listener: InterstitialAdListener) {
        fullscreenAd.loadAd(adData, activity, listener)
    }

    override fun showAd(adData: AdData, listener: InterstitialAdListener) {
        fullscreenAd.showAd(adData, listener)
    }

    override fun isAdAvailable(adData: AdData): Boolean {
        return fullscreenAd.isAdAvailable(adData)
    }

    /**
     * Destroys the wrapped ad when LevelPlay releases this instance.
     */
    override fun releaseMemory() {
        fullscreenAd.destroy()
    }
}
