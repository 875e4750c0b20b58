/*
 * Offers Moloco rewarded video to ironSource by passing load, show, availability and release calls
 * to one IronsourceFullscreenAdapter created for the REWARDED format. As with interstitials,
 * official mode is fixed when the object is built. The rewarded listener is cast to the internal
 * listener interfaces that the fullscreen adapter expects.
 */
package com.ironsource.adapters.custom.moloco

import android.app.Activity
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener
import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings
import com.moloco.sdk.adapter.ironsource.IronsourceFullscreenAdapter
import com.moloco.sdk.publisher.AdFormatType

class MolocoCustomRewardedVideo(networkSettings: NetworkSettings) : BaseRewardedVideo<MolocoCustomAdapter>(networkSettings) {

    private val fullscreenAd = IronsourceFullscreenAdapter(logger, AdFormatType.REWARDED, MolocoCustomAdapter.officialMode)

    override fun loadAd(adData: AdData, activity: Activity, listener: RewardedVideoAdListener) {
        fullscreenAd.loadAd(adData, activity, listener as AdapterAdListener)
    }

    override fun showAd(adData: AdData, listener: RewardedVideoAdListener) {
        fullscreenAd.showAd(adData, listener as AdapterAdInteractionListener)
    }

    override fun isAdAvailable(adData: AdData): Boolean {
        return fullscreenAd.isAdAvailable(adData)
    }

    /**
     * Releasing memory destroys the fullscreen adapter's ad, so a new load is needed before the
     * next show.
     */
    override fun releaseMemory() {
        fullscreenAd.destroy()
    }
}
