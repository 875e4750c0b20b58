/*
 * Builds an Ad whose load parses the markup into NativeAssets and whose show passes those assets
 * to the view provider, wiring its tap, video-end, privacy and error callbacks to the listener.
 * Show returns null until a load has succeeded. On a tap, the link comes from the tapped asset
 * (titles, then texts, headers, videos), else from the ad.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.app.Activity
import android.view.View
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

/**
 * A native ad from its markup (an OpenRTB native response), shown through the view provider. A tap
 * opens the tapped asset's link, else the ad's link.
 */
fun createNativeAd(
    activity: Activity,
    customUserEventBuilderService: CustomUserEventBuilderService,
    adm: String,
    nativeAdViewProvider: NativeAdViewProvider,
    externalLinkHandler: ExternalLinkHandler,
): Ad<NativeAdShowListener> = object : Ad<NativeAdShowListener> {
    // Set only by a successful load; a failed parse leaves the previous value in place.
    private var assets: NativeAssets? = null

    override fun load(): Result<Unit> = runCatching { assets = NativeAssets.parse(adm) }

    override fun show(listener: NativeAdShowListener): View? {
        val assets = assets ?: return null
        // For example, if title 3 has no link but text 3 does, a tap on asset 3 opens the text's
        // link.
        val view = nativeAdViewProvider.createNativeAdView(
            activity,
            customUserEventBuilderService,
            assets,
            onAssetClick = { id ->
                val assetLink = listOfNotNull(assets.titles()[id], assets.texts()[id], assets.headers()[id], assets.videos()[id])
                    .firstNotNullOfOrNull { it.action() as? String }
                (assetLink ?: assets.link)?.let { externalLinkHandler(it) }
                listener.onClick()
            },
            onVastCompletionStatus = listener::onVastCompletionStatus,
            privacyButtonRequired = assets.privacy != null,
            onPrivacyClick = { assets.privacy?.let { externalLinkHandler(it) } },
            onError = listener::onShowError
        ) ?: return null
        // Reached only when the provider built a view, so a null view reports neither success nor
        // error.
        listener.onShowSuccess()
        return view
    }

    // Releases only the provider's view; the parsed assets remain set.
    override fun destroy() = nativeAdViewProvider.destroy()
}
