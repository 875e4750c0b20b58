package com.moloco.sdk.internal.publisher.nativead.ui.templates

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

/**
 * The medium native layout in [modifier]: the small template's parts with the video under the
 * header; a tap on the video is its action when it has one.
 */
internal fun NativeMediumVideoTemplate(modifier: ViewGroup, adData: NativeMediumVideoAdData) {
    val video = adData.video.vastRenderer.view
    adData.video.action?.let { action -> video.setOnClickListener { action() } }
    modifier.addView(
        nativeAdColumn(
            modifier, adData.header, adData.headline, adData.body, adData.rating, adData.cta,
            adData.privacy, adData.defaultAction, media = video
        ),
        MATCH_PARENT,
        MATCH_PARENT
    )
}
