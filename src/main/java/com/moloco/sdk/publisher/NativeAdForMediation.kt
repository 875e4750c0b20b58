package com.moloco.sdk.publisher

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssets

/**
 * A native ad whose assets a mediation renders itself.
 */
interface NativeAdForMediation : AdLoad {
    /** The assets that bids for this ad must carry. */
    val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements

    /** The loaded ad's assets, or null before a load. */
    val assets: NativeAssets?

    /** Opens the ad's link, when the user taps the ad outside of its assets. */
    fun handleGeneralAdClick()

    /**
     * In NativeAdForMediationImpl, this cancels a pending load and clears the assets, after which
     * a general click does nothing.
     */
    fun destroy()
}
