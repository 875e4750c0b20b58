package com.moloco.sdk.internal.publisher.nativead.ui.templates

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

/**
 * The medium native layout in [parent]: the small template's parts with the video under the
 * header; a tap on the video is its action when it has one.
 */
internal fun NativeMediumVideoTemplate(parent: ViewGroup, adData: NativeMediumVideoAdData) {
    val video = adData.video.vastRenderer.view
    // With no action, no listener is set, and the video's taps are left to the view itself or to
    // the column.
    adData.video.action?.let { action -> video.setOnClickListener { action() } }
    // The video goes in as media. It gets weight 2 against the header's 1.
    parent.addView(
        nativeAdColumn(
            parent, adData.header, adData.headline, adData.body, adData.rating, adData.cta,
            adData.privacy, adData.defaultAction, media = video
        ),
        MATCH_PARENT,
        MATCH_PARENT
    )
}
