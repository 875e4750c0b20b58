/*
 * Builds a native ad view with a video slot: the required text assets and video key 3 are read
 * first, then a VastAdRenderer is created from the video's VAST tag and kept in a field together
 * with a MainScope. Renderer events are collected on that scope and forwarded as completion status
 * (Skip false, Complete true) or an error code, the renderer is started, and a Compose view hosts
 * the medium video template. destroy() releases both fields and also runs at the start of each
 * build, so one provider holds at most one renderer.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import android.view.View
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumVideoAdData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumVideoAdData.Video
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumVideoTemplate
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdRendererFactory
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class NativeMediumVideoAdViewProvider(
    private val externalLinkHandler: ExternalLinkHandler,
) : AdViewProvider {

    /**
     * Set only by createNativeAdView and cleared by destroy; it stays set after a build returns
     * null for a missing media file, until destroy runs.
     */
    private var vastRenderer: VastAdRenderer? = null
    private var coroutineScope: CoroutineScope? = null

    override fun createNativeAdView(
        activity: Activity,
        customUserEventBuilderService: CustomUserEventBuilderService,
        assets: NativeAssets,
        onAssetClick: (Int?) -> Unit,
        onVastCompletionStatus: (Boolean) -> Unit,
        privacyButtonRequired: Boolean,
        onPrivacyClick: () -> Unit,
        onError: (Int) -> Unit
    ): View? {
        // A missing headline, header, CTA or video returns before destroy(), so a renderer and
        // scope from an earlier call stay untouched.
        val headline = mapHeadline(assets, onAssetClick) ?: return null
        val header = mapHeader(assets, onAssetClick) ?: return null
        val cta = mapCta(assets, onAssetClick) ?: return null
        val videoAsset = assets.videos()[3] ?: return null

        // Releases the previous renderer and cancels the previous scope before replacing them, so
        // repeated builds don't leave old event collectors running.
        destroy()
        val coroutineScope = MainScope().also { this.coroutineScope = it }
        val vastRenderer = VastAdRendererFactory.create(
            videoAsset.vastTag(),
            externalLinkHandler,
            activity,
            customUserEventBuilderService,
            preloadVast = true,
            false,
            0,
            0,
            0,
            false,
            false
        ).also { this.vastRenderer = it }
        // A tag without a usable media file leaves the video slot empty: no view is built.
        if (vastRenderer.mediaFile == null) return null
        // The collector runs in coroutineScope, so cancelling it in destroy stops forwarding;
        // event types other than Skip, Complete and Error are dropped.
        vastRenderer.events().onEach { vastAdEvent ->
            when (vastAdEvent) {
                VastAdEvent.Skip -> onVastCompletionStatus(false)
                VastAdEvent.Complete -> onVastCompletionStatus(true)
                VastAdEvent.Error -> onError(3)
                else -> Unit
            }
        }.launchIn(coroutineScope)
        vastRenderer.start()
        return NativeAdComposeViewWrapper.createComposeView(activity) {
            NativeMediumVideoTemplate(
                parent = it,
                adData = NativeMediumVideoAdData(
                    video = Video(
                        vastRenderer = vastRenderer,
                        action = videoAsset.assetClickAction(onAssetClick)
                    ),
                    headline = headline,
                    body = mapBody(assets, onAssetClick),
                    header = header,
                    rating = mapRating(assets, onAssetClick),
                    cta = cta,
                    privacy = privacyClickIfRequired(privacyButtonRequired, onPrivacyClick),
                    defaultAction = nullAssetClickAction(onAssetClick)
                )
            )
        }
    }

    /**
     * The renderer is destroyed before the scope is cancelled; a second call finds both fields
     * null and does nothing.
     */
    override fun destroy() {
        vastRenderer?.destroy()
        vastRenderer = null
        coroutineScope?.cancel()
        coroutineScope = null
    }
}
