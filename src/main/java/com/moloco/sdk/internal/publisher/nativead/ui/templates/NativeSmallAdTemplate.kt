/*
 * Builds the small native layout with nativeAdColumn, which the medium video template also calls.
 * The two templates differ only in the media view that the medium one passes. The column sets the
 * default action as its own tap and gives each part its own tap when the part has an action.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

/**
 * The small native layout in [parent]: the header image (a placeholder: nothing is fetched),
 * the headline, the body, the rating, the call to action and, when given, the privacy button. A
 * tap outside them is the ad's default action.
 */
internal fun NativeSmallAdTemplate(parent: ViewGroup, adData: NativeSmallAdData) {
    // The column fills the parent.
    parent.addView(
        nativeAdColumn(parent, adData.header, adData.headline, adData.body, adData.rating, adData.cta, adData.privacy, adData.defaultAction),
        MATCH_PARENT,
        MATCH_PARENT
    )
}

/** The parts shared by the templates, in a column; [media] goes under the header when given. */
internal fun nativeAdColumn(
    parent: ViewGroup,
    header: NativeSmallAdData.ClickableHeader,
    headline: NativeSmallAdData.ClickableText,
    body: NativeSmallAdData.ClickableText?,
    rating: NativeSmallAdData.ClickableRating?,
    cta: NativeSmallAdData.ClickableCta,
    privacy: (() -> Unit)?,
    defaultAction: () -> Unit,
    media: View? = null,
): LinearLayout {
    val context = parent.context
    return LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // Children with their own click listener take their taps. Children without one let the tap
        // reach the column, so it runs the default action.
        setOnClickListener { defaultAction() }
        // A gray placeholder: the header URL only becomes the content description, and no image is
        // loaded.
        addView(View(context).apply {
            setBackgroundColor(Color.LTGRAY)
            contentDescription = header.value
            header.action?.let { action -> setOnClickListener { action() } }
        }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
        // Heights: the text rows take what they need, and the header (weight 1) and media (weight
        // 2) share the rest. For example, with 300 px left over, the header gets 100 and the video
        // 200. Without media, the header takes all 300.
        media?.let { addView(it, LinearLayout.LayoutParams(MATCH_PARENT, 0, 2f)) }
        addView(TextView(context).apply {
            text = headline.value
            headline.action?.let { action -> setOnClickListener { action() } }
        }, MATCH_PARENT, WRAP_CONTENT)
        body?.let { body ->
            addView(TextView(context).apply {
                text = body.value
                body.action?.let { action -> setOnClickListener { action() } }
            }, MATCH_PARENT, WRAP_CONTENT)
        }
        rating?.let { rating ->
            addView(RatingBar(context).apply {
                numStars = rating.starsCount
                // A step of 0.1 shows a rating such as 4.3 at that value rather than rounding it
                // to a coarser step.
                stepSize = 0.1f
                this.rating = rating.rating
                // Indicator mode means the user can't change the rating.
                setIsIndicator(true)
                rating.action?.let { action -> setOnClickListener { action() } }
            }, WRAP_CONTENT, WRAP_CONTENT)
        }
        addView(Button(context).apply {
            text = cta.value
            // The call to action always has a tap, since its action is not nullable.
            setOnClickListener { cta.action() }
        }, MATCH_PARENT, WRAP_CONTENT)
        // The privacy "i" appears only when a privacy action is given.
        privacy?.let { privacy ->
            addView(TextView(context).apply {
                text = "i"
                setOnClickListener { privacy() }
            }, WRAP_CONTENT, WRAP_CONTENT)
        }
    }
}
