/*
 * Builds the small native ad view without any video: headline, header and CTA are required and a
 * missing one returns null, while body and rating are optional. All mapped values are computed up
 * front and captured by the Compose content lambda, which hosts the small template. The provider
 * keeps no state, so destroy has nothing to release.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import android.view.View
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmallAdData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmallAdTemplate
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

internal class NativeSmallAdViewProvider : AdViewProvider {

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
        val headline = mapHeadline(assets, onAssetClick) ?: return null
        val header = mapHeader(assets, onAssetClick) ?: return null
        val cta = mapCta(assets, onAssetClick) ?: return null
        // A null body or rating is passed through as is; privacy stays null unless
        // privacyButtonRequired is true.
        val body = mapBody(assets, onAssetClick)
        val rating = mapRating(assets, onAssetClick)
        val privacy = privacyClickIfRequired(privacyButtonRequired, onPrivacyClick)
        // Taps not tied to an asset reach onAssetClick with a null id.
        val defaultAction = nullAssetClickAction(onAssetClick)

        return NativeAdComposeViewWrapper.createComposeView(activity) {
            NativeSmallAdTemplate(
                parent = it,
                adData = NativeSmallAdData(
                    headline = headline,
                    body = body,
                    header = header,
                    rating = rating,
                    cta = cta,
                    privacy = privacy,
                    defaultAction = defaultAction
                )
            )
        }
    }

    override fun destroy() = Unit
}
