package com.moloco.sdk.internal.publisher

import android.content.Context
import android.text.Html
import android.widget.TextView
import com.moloco.sdk.internal.ParseResult
import com.moloco.sdk.internal.ortb.model.OrtbBid
import com.moloco.sdk.internal.ortb.ortbParser
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

/** The ad of an ad unit, as the SDK names it in its events. */
internal fun molocoAdOf(adUnitId: String) = MolocoAd(Moloco::class.java.simpleName, adUnitId)

/**
 * The ad of a bid response: its first bid, a parse failure, or no fill when no seat bid.
 */
internal suspend fun firstBid(adUnitId: String, bidResponseJson: String): ParseResult<OrtbBid, MolocoAdError> =
    when (val result = ortbParser.parseBidResponse(bidResponseJson)) {
        is ParseResult.Failure -> ParseResult.Failure(
            MolocoAdError(adUnitId, MolocoAdError.ErrorType.AD_BID_PARSE_ERROR, result.value)
        )
        is ParseResult.Success -> result.value.seatBids.firstNotNullOfOrNull { it.bids.firstOrNull() }
            ?.let { ParseResult.Success(it) }
            ?: ParseResult.Failure(
                MolocoAdError(adUnitId, MolocoAdError.ErrorType.AD_LOAD_NO_FILL, "The bid response holds no bid")
            )
    }

/** Shows an HTML ad markup's content as text, with its links; nothing is fetched. */
internal fun createMarkupView(context: Context, adm: String): TextView = TextView(context).apply {
    // COMPACT mode separates block elements with single line breaks. With no image getter, images
    // show as placeholders, so nothing remote is loaded.
    text = Html.fromHtml(adm, Html.FROM_HTML_MODE_COMPACT)
}
