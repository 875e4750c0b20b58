/*
 * Turns NativeAssets into the clickable data objects that the native ad templates render, looking
 * each asset up by a fixed integer key in its texts, titles or headers map. Every mapper returns
 * null when its key is absent, and each asset click lambda ends in the caller's onAssetIdClick
 * with the asset id or null.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmallAdData.ClickableCta
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmallAdData.ClickableHeader
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmallAdData.ClickableRating
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmallAdData.ClickableText
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssetType
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssets
import kotlin.text.toFloatOrNull

internal fun mapRating(
    assets: NativeAssets,
    onAssetIdClick: (Int?) -> Unit
): ClickableRating? {
    // Rating is text key 7; a value that doesn't parse as a float, such as "abc", shows as 0 out
    // of 5 stars, while "4.5" gives 4.5f.
    val rating = assets.texts()[7] ?: return null
    return ClickableRating(
        rating = rating.value().toFloatOrNull() ?: 0f,
        starsCount = 5,
        action = rating.assetClickAction(onAssetIdClick)
    )
}

internal fun mapCta(
    assets: NativeAssets,
    onAssetIdClick: (Int?) -> Unit
): ClickableCta? {
    // Unlike the other mappers, the CTA action is always set and reports cta.id even when the
    // asset carries no click action of its own.
    val cta = assets.texts()[8] ?: return null
    return ClickableCta(
        value = cta.value(),
        action = { onAssetIdClick(cta.id) }
    )
}

internal fun mapHeader(
    assets: NativeAssets,
    onAssetIdClick: (Int?) -> Unit
): ClickableHeader? {
    val header = assets.headers()[0] ?: return null
    return ClickableHeader(
        value = header.value(),
        action = header.assetClickAction(onAssetIdClick)
    )
}

internal fun mapHeadline(assets: NativeAssets, onAssetIdClick: (Int?) -> Unit): ClickableText? {
    val headline = assets.titles()[4] ?: return null
    return ClickableText(
        value = headline.value(),
        action = headline.assetClickAction(onAssetIdClick)
    )
}

internal fun mapMainImage(assets: NativeAssets, onAssetIdClick: (Int?) -> Unit): ClickableText? {
    // Reads titles key 6 and wraps its value as ClickableText, the same shape as the headline.
    val image = assets.titles()[6] ?: return null
    return ClickableText(
        value = image.value(),
        action = image.assetClickAction(onAssetIdClick)
    )
}

internal fun mapBody(assets: NativeAssets, onAssetIdClick: (Int?) -> Unit): ClickableText? {
    val body = assets.texts()[5] ?: return null
    return ClickableText(
        value = body.value(),
        action = body.assetClickAction(onAssetIdClick)
    )
}

/**
 * Returns the given callback only when the privacy button is required, and null otherwise, so
 * callers pass no privacy handler.
 */
internal fun privacyClickIfRequired(
    privacyButtonRequired: Boolean,
    onPrivacyClick: () -> Unit
): (() -> Unit)? = if (privacyButtonRequired) {
    onPrivacyClick
} else {
    null
}

/**
 * Unlike assetClickAction, this always yields a lambda, and it reports the click with a null asset
 * id.
 */
internal fun nullAssetClickAction(onAssetIdClick: (Int?) -> Unit): () -> Unit = {
    onAssetIdClick(null)
}

// Clicks are only reported for assets that carry their own click action.
internal fun NativeAssetType.assetClickAction(onAssetIdClick: (Int?) -> Unit): (() -> Unit)? =
    if (this.action() != null) {
        { onAssetIdClick(id) }
    } else {
        null
    }
