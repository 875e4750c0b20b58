/*
 * Fits the Moloco banner into ironSource's custom banner slot by passing loadAd and destroyAd to
 * an IronsourceBannerAdapter built for the BANNER format. The official-mode flag is read once,
 * when this object is constructed, so later changes to the system property do not reach this
 * banner.
 */
package com.ironsource.adapters.custom.moloco

import android.app.Activity
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings
import com.moloco.sdk.adapter.ironsource.IronsourceBannerAdapter
import com.moloco.sdk.publisher.AdFormatType

class MolocoCustomBanner(networkSettings: NetworkSettings) : BaseBanner<MolocoCustomAdapter>(networkSettings) {

    private val bannerAd = IronsourceBannerAdapter(logger, AdFormatType.BANNER, MolocoCustomAdapter.officialMode)
    override fun loadAd(adData: AdData, activity: Activity, bannerSize: ISBannerSize, listener: BannerAdListener) {
        bannerAd.loadAd(adData, activity, bannerSize, listener)
    }

    override fun destroyAd(adData: AdData) {
        bannerAd.destroyAd(adData)
    }
}
