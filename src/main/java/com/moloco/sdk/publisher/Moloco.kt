package com.moloco.sdk.publisher

import android.app.Activity
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.SdkComponent
import com.moloco.sdk.internal.error.component.ErrorComponent
import com.moloco.sdk.internal.publisher.BannerImpl
import com.moloco.sdk.internal.publisher.FullscreenAdImpl
import com.moloco.sdk.internal.publisher.nativead.NativeAdRequirements
import com.moloco.sdk.internal.publisher.nativead.NativeBannerView
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeSmallAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.createExternalLinkHandler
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
    private val scope = MainScope()
    private val crashDetectionStarted = AtomicBoolean(false)

    @Volatile
    private var initParams: MolocoInitParams? = null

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
        synchronized(this) {
            if (!SdkKoinComponent.isInitialized()) {
                SdkKoinComponent.component = SdkKoinComponent(initParams.appContext)
            }
        }
        val component = SdkKoinComponent.component

        scope.launch {
            val status = try {
                val initResponse = component.initManager.initialize(initParams)
                this@Moloco.initParams = initParams
                sdkComponent = component.createSdkComponent(initResponse)
                MolocoInitStatus(Initialization.SUCCESS, "SDK initialized")
            } catch (e: Exception) {
                MolocoInitStatus(Initialization.FAILURE, e.message ?: e.toString())
            }
            statusListener?.invoke(status)
        }
    }

    /**
     * Gives the bid token for a bid request: empty when bid tokens are off or the SDK is not
     * initialized yet, an error when the SDK was never started.
     */
    @JvmStatic
    fun getBidToken(listener: (bidToken: String, error: Throwable?) -> Unit) {
        if (!SdkKoinComponent.isInitialized()) {
            listener("", IllegalStateException("The SDK is not initialized"))
            return
        }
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
    fun createNativeBanner(activity: Activity, adUnitId: String): NativeBanner? {
        if (!canCreateAd(adUnitId)) return null
        val component = SdkKoinComponent.component
        return NativeBannerView(
            activity,
            component.sessionManager,
            component.get(),
            adUnitId,
            verifyBannerVisible = true,
            NativeBannerView.NativeParams(
                NativeSmallAdViewProvider(),
                createExternalLinkHandler(activity),
                NativeAdRequirements.getRequirementsWithoutImage()
            )
        )
    }

    private fun canCreateAd(adUnitId: String): Boolean {
        if (sdkComponent == null) {
            MolocoLogger.warn(message = "No ad for $adUnitId: the SDK is not initialized")
            return false
        }
        return adUnitId.isNotBlank()
    }
}
