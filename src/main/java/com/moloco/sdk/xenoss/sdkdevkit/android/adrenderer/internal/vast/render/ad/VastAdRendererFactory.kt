package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import android.app.Activity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

/**
 * Creates the renderer of a VAST tag's video.
 */
object VastAdRendererFactory {
    /**
     * preloadVast sets the video's media file at once rather than on start; muted plays it without
     * sound; skipDelaySeconds above 0 offers a skip button after that time. The close and reward
     * delays, the close button and the click-through belong to a full-screen video ad; the video
     * that a native ad's template shows takes none of them.
     */
    fun create(
        vastTag: String,
        externalLinkHandler: ExternalLinkHandler,
        activity: Activity,
        customUserEventBuilderService: CustomUserEventBuilderService,
        preloadVast: Boolean,
        muted: Boolean,
        skipDelaySeconds: Int,
        closeDelaySeconds: Int,
        rewardDelaySeconds: Int,
        showClose: Boolean,
        clickThrough: Boolean,
    ): VastAdRenderer = VastAdRenderer(activity, vastTag, preloadVast, muted, skipDelaySeconds)
}
