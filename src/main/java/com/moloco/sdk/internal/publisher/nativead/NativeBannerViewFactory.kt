/*
 * Adapts NativeParams to the three-argument function the container accepts. This lets the
 * container create one ad per bid without handling view providers or link handlers itself.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.app.Activity

import com.moloco.sdk.internal.ortb.model.OrtbBid
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.Ad
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.createNativeAd
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

/**
 * Creates the native ad for a bid, using the view provider and link handler of [nativeParams].
 */
internal class NativeBannerViewFactory(private val nativeParams: NativeBannerView.NativeParams) :
    Function3<Activity, CustomUserEventBuilderService, OrtbBid, Ad<NativeAdShowListener>> {

    override fun invoke(
        activity: Activity,
        customUserEventBuilderService: CustomUserEventBuilderService,
        bid: OrtbBid
    ): Ad<NativeAdShowListener> {
        // Only the bid's adm markup is read from the bid. Every ad from this factory reuses the
        // same view provider and link handler taken from the params.
        return createNativeAd(
            activity = activity,
            customUserEventBuilderService = customUserEventBuilderService,
            adm = bid.adm,
            nativeAdViewProvider = nativeParams.getNativeAdViewProvider(),
            externalLinkHandler = nativeParams.getExternalLinkHandler(),
        )
    }
}
