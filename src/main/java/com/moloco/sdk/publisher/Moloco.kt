package com.moloco.sdk.publisher

import android.app.Activity
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.SdkComponent
import com.moloco.sdk.internal.error.component.ErrorComponent
import com.moloco.sdk.internal.publisher.BannerImpl
import com.moloco.sdk.internal.publisher.FullscreenAdImpl
import com.moloco.sdk.internal.publisher.nativead.NativeAdRequirements
import com.moloco.sdk.internal.publisher.nativead.NativeBannerView
import com.moloco.sdk.internal.publisher.nativead.createNativeAdWithDefaultRequirements as nativeAdWithDefaultRequirements
import com.moloco.sdk.internal.publisher.nativead.createNativeAdWithVideo as nativeAdWithVideo
import com.moloco.sdk.internal.publisher.nativead.createNativeAdWithoutImage as nativeAdWithoutImage
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeMediumVideoAdViewProvider
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeSmallAdViewProvider
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.createExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import org.koin.core.component.get
import com.moloco.sdk.koin.components.SdkKoinComponent
import com.moloco.sdk.koin.components.createBidTokenService
import com.moloco.sdk.publisher.init.MolocoInitParams
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The SDK's public entry point.
 */
object Moloco {
    /**
     * Init runs on the main dispatcher, so the status listener is called on the main thread.
     * InitManager moves the network call to IO itself.
     */
    private val scope = MainScope()
    private val crashDetectionStarted = AtomicBoolean(false)

    /**
     * Volatile, because it is written in the init coroutine and read from any thread that calls
     * the SDK.
     */
    @Volatile
    private var initParams: MolocoInitParams? = null

    /**
     * This stays null until a server init succeeds. canCreateAd keys on it.
     */
    @Volatile
    private var sdkComponent: SdkComponent? = null

    /**
     * Starts crash detection and the SDK's container, then initializes with the SDK server. The
     * listener gets the status on the main thread.
     */
    @JvmStatic
    fun initialize(initParams: MolocoInitParams, statusListener: ((MolocoInitStatus) -> Unit)? = null) {
        // Once per process: a second start would hand crashes on to this same handler.
        if (crashDetectionStarted.compareAndSet(false, true)) {
            ErrorComponent.getInstance().crashDetectorService.start()
        }
        // Synchronized, so two concurrent first initializes create a single container. Later calls
        // reuse the first call's context.
        synchronized(this) {
            if (!SdkKoinComponent.isInitialized()) {
                SdkKoinComponent.component = SdkKoinComponent(initParams.appContext)
            }
        }
        val component = SdkKoinComponent.component

        // Each call posts to the server again, even after an earlier success.
        scope.launch {
            val status = try {
                val initResponse = component.initManager.initialize(initParams)
                // Set before sdkComponent, so once ads can be created, initParams is set too.
                this@Moloco.initParams = initParams
                sdkComponent = component.createSdkComponent(initResponse)
                MolocoInitStatus(Initialization.SUCCESS, "SDK initialized")
            } catch (e: Exception) {
                // Any exception fails the init: a missing server setting, a refusal, or an answer
                // that won't decode. toString stands in when the message is null.
                MolocoInitStatus(Initialization.FAILURE, e.message ?: e.toString())
            }
            // This is called once per initialize, on success or failure.
            statusListener?.invoke(status)
        }
    }

    /**
     * Gives the bid token for a bid request: empty when bid tokens are off or the SDK is not
     * initialized yet, an error when the SDK was never started.
     */
    @JvmStatic
    fun getBidToken(listener: (bidToken: String, error: Throwable?) -> Unit) {
        // The container exists once initialize has started, even if the server init failed or is
        // still running.
        if (!SdkKoinComponent.isInitialized()) {
            listener("", IllegalStateException("The SDK is not initialized"))
            return
        }
        // initParams and the init response are both null until a server init has succeeded.
        val service = SdkKoinComponent.component.createBidTokenService(initParams, sdkComponent?.initResponse)
        listener(service.bidToken(), null)
    }

    /**
     * A banner for the ad unit, to load and place; null while the SDK is not initialized or for a
     * blank ad unit id.
     */
    @JvmStatic
    fun createBanner(activity: Activity, adUnitId: String): Banner? =
        if (canCreateAd(adUnitId)) BannerImpl(activity, adUnitId) else null

    /**
     * An interstitial, or a rewarded ad for [AdFormatType.REWARDED], for the ad unit; null as for
     * [createBanner].
     */
    @JvmStatic
    fun createFullscreenAd(activity: Activity, adFormatType: AdFormatType, adUnitId: String): FullscreenAd? =
        if (canCreateAd(adUnitId)) FullscreenAdImpl(activity, adUnitId, adFormatType == AdFormatType.REWARDED) else null

    /**
     * A native banner for the ad unit, shown in the small text template (headline, body, rating,
     * call to action); null as for [createBanner].
     */
    @JvmStatic
    fun createNativeBanner(activity: Activity, adUnitId: String): NativeBanner? =
        createNativeBanner(activity, adUnitId, NativeSmallAdViewProvider(), NativeAdRequirements.getRequirementsWithoutImage())

    /**
     * A native banner for the ad unit, shown in the medium template (the small one's parts with
     * the bid's video under the header); null as for [createBanner].
     */
    @JvmStatic
    fun createNativeMediumVideoBanner(activity: Activity, adUnitId: String): NativeBanner? =
        createNativeBanner(
            activity, adUnitId, NativeMediumVideoAdViewProvider(createExternalLinkHandler(activity)), NativeAdRequirements.getRequirementsWithVideo()
        )

    /**
     * A native ad for the ad unit, whose assets a mediation renders itself; its bids carry the
     * default assets (with a main image). Null as for [createBanner].
     */
    @JvmStatic
    fun createNativeAd(activity: Activity, adUnitId: String): NativeAdForMediation? =
        createNativeAd(activity, adUnitId, ::nativeAdWithDefaultRequirements)

    /** As [createNativeAd], for bids without an image. */
    @JvmStatic
    fun createNativeAdWithoutImage(activity: Activity, adUnitId: String): NativeAdForMediation? =
        createNativeAd(activity, adUnitId, ::nativeAdWithoutImage)

    /** As [createNativeAd], for bids with a video in place of the main image. */
    @JvmStatic
    fun createNativeAdWithVideo(activity: Activity, adUnitId: String): NativeAdForMediation? =
        createNativeAd(activity, adUnitId, ::nativeAdWithVideo)

    private fun createNativeBanner(
        activity: Activity,
        adUnitId: String,
        nativeAdViewProvider: NativeAdViewProvider,
        requirements: NativeAdOrtbRequestRequirements.Requirements,
    ): NativeBanner? {
        // Returning here first means the container is only read after a successful init.
        if (!canCreateAd(adUnitId)) return null
        val component = SdkKoinComponent.component
        return NativeBannerView(
            activity,
            component.appLifecycleTrackerService,
            component.get(),
            adUnitId,
            verifyBannerVisible = true,
            NativeBannerView.NativeParams(
                nativeAdViewProvider,
                createExternalLinkHandler(activity),
                requirements
            )
        )
    }

    private fun createNativeAd(
        activity: Activity,
        adUnitId: String,
        create: (Activity, AppLifecycleTrackerService, CustomUserEventBuilderService, AudioService, String) -> NativeAdForMediation,
    ): NativeAdForMediation? {
        if (!canCreateAd(adUnitId)) return null
        val component = SdkKoinComponent.component
        // Each get is resolved by its parameter's type, so the first gives the
        // CustomUserEventBuilderService and the second the AudioService.
        return create(activity, component.appLifecycleTrackerService, component.get(), component.get(), adUnitId)
    }

    private fun canCreateAd(adUnitId: String): Boolean {
        // Only this case is logged. A blank ad unit id gives null silently.
        if (sdkComponent == null) {
            MolocoLogger.warn(message = "No ad for $adUnitId: the SDK is not initialized")
            return false
        }
        // A blank id such as "" or "  " gives no ad.
        return adUnitId.isNotBlank()
    }
}
