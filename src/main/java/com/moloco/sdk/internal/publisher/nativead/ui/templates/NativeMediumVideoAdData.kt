/*
 * Carries what the medium template needs: the small template's clickable parts and a Video whose
 * renderer view fills the media slot. nativeAdColumn leaves out a null body or rating. A part with
 * a null action gets no tap of its own.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmallAdData.ClickableCta
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmallAdData.ClickableHeader
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmallAdData.ClickableRating
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeSmallAdData.ClickableText
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdRenderer

/**
 * What the medium template shows: the small template's parts and a video.
 */
internal class NativeMediumVideoAdData(
    val video: Video,
    val headline: ClickableText,
    val body: ClickableText?,
    val header: ClickableHeader,
    val rating: ClickableRating?,
    val cta: ClickableCta,
    val privacy: (() -> Unit)?,
    val defaultAction: () -> Unit,
) {
    /**
     * The renderer's view is shown under the header. A non-null action becomes the tap on the
     * video.
     */
    class Video(val vastRenderer: VastAdRenderer, val action: (() -> Unit)?)
}
