package com.moloco.sdk.internal.publisher.nativead.ui.templates

/**
 * What the small template shows; each part's action is its tap, null for none.
 */
internal class NativeSmallAdData(
    val headline: ClickableText,
    val body: ClickableText?,
    val header: ClickableHeader,
    val rating: ClickableRating?,
    val cta: ClickableCta,
    val privacy: (() -> Unit)?,
    val defaultAction: () -> Unit,
) {
    /**
     * A null action leaves the text unclickable, so its taps reach the ad's default action.
     */
    class ClickableText(val value: String, val action: (() -> Unit)?)

    /** The header image, by its URL. */
    class ClickableHeader(val value: String, val action: (() -> Unit)?)

    /**
     * rating is drawn on starsCount stars.
     */
    class ClickableRating(val rating: Float, val starsCount: Int, val action: (() -> Unit)?)

    /**
     * The CTA's action is non-null, so the button always has a tap.
     */
    class ClickableCta(val value: String, val action: () -> Unit)
}
