/*
 * A banner view that delegates loading, shown state, the show listener and destruction to a
 * NativeAdContainer it creates and fills itself with. The container gets a NativeBannerViewFactory
 * built from the native params to turn bids into native ads. It also gets
 * createNativeBannerAdShowListener to adapt show listeners. The requirements come from the params
 * alone and are reported unchanged. destroy tears down the container before detaching it.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.annotation.SuppressLint
import android.app.Activity

import com.moloco.sdk.internal.publisher.NativeAdContainer
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.BannerAdShowListener
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.publisher.NativeBanner
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

import kotlinx.coroutines.flow.StateFlow

/**
 * Built in code with extra arguments, so the lint check for the standard view constructors is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
internal class NativeBannerView(
    activity: Activity,
    appLifecycleTrackerService: AppLifecycleTrackerService,
    customUserEventBuilderService: CustomUserEventBuilderService,
    adUnitId: String,
    verifyBannerVisible: Boolean,
    nativeParams: NativeParams,
) : NativeBanner(activity) {

    /**
     * Bundles the ad view provider and link handler used by the ad factory with the requirements
     * the banner reports. The fields are private and reachable only through the getters.
     */
    class NativeParams(
        private val nativeAdViewProvider: NativeAdViewProvider,
        private val externalLinkHandler: ExternalLinkHandler,
        private val requirements: NativeAdOrtbRequestRequirements.Requirements,
    ) {
        fun getNativeAdViewProvider() = nativeAdViewProvider
        fun getExternalLinkHandler() = externalLinkHandler
        fun getRequirements() = requirements
    }

    private val requirements: NativeAdOrtbRequestRequirements.Requirements

    /**
     * Assigned once here and never reassigned afterwards.
     */
    init {
        requirements = nativeParams.getRequirements()
    }

    private val container = NativeAdContainer(
        activity,
        appLifecycleTrackerService,
        customUserEventBuilderService,
        adUnitId,
        verifyBannerVisible,
        NativeBannerViewFactory(nativeParams), ::createNativeBannerAdShowListener
    ).also {
        // The container fills the banner in both directions, so the ad takes the banner's full
        // size.
        addView(it, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    override val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements
        get() = requirements

    /**
     * Keeps no listener of its own: reads and writes go straight to the container.
     */
    override var adShowListener: BannerAdShowListener?
        get() = container.adShowListener
        set(value) {
            container.adShowListener = value
        }

    override val isViewShown: StateFlow<Boolean>
        get() = container.isViewShown

    override val isLoaded: Boolean
        get() = container.isLoaded

    /**
     * Delegates unchanged, passing a null listener through as is.
     */
    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        container.load(bidResponseJson, listener)
    }

    /**
     * Destroys the container before removing it, which leaves this view with no children.
     */
    override fun destroy() {
        container.destroy()
        removeView(container)
    }
}
