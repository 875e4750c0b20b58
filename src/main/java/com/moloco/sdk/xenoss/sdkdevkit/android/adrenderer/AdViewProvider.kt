package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.app.Activity
import android.view.View
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService

/**
 * Builds the view of a native ad from its assets, with the handlers of taps on an asset (its id,
 * null outside any asset), of a video's end (true when played to the end), of the privacy button
 * and of errors; null when the assets lack one that the view needs.
 */
interface AdViewProvider {
    /**
     * Returning null means nothing can be shown: createNativeAd then returns null too and never
     * calls onShowSuccess. onAssetClick takes null for a tap outside every asset.
     */
    fun createNativeAdView(
        activity: Activity,
        customUserEventBuilderService: CustomUserEventBuilderService,
        assets: NativeAssets,
        onAssetClick: (Int?) -> Unit,
        onVastCompletionStatus: (Boolean) -> Unit,
        privacyButtonRequired: Boolean,
        onPrivacyClick: () -> Unit,
        onError: (Int) -> Unit
    ): View?

    /** Releases what the last view holds. */
    fun destroy()
}

/** The view provider as the native ads take it. */
typealias NativeAdViewProvider = AdViewProvider
