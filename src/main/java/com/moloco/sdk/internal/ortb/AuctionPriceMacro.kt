package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.ortb.model.OrtbBid
import com.moloco.sdk.internal.ortb.model.OrtbBidResponse
import com.moloco.sdk.internal.ortb.model.SeatBid

/**
 * "$" and the braces are escaped, so only the literal "${AUCTION_PRICE}" matches.
 */
private val AUCTION_PRICE_REGEX = "\\$\\{AUCTION_PRICE\\}".toRegex()

/**
 * Replaces all ${AUCTION_PRICE} macros in this OrtbBidResponse with the actual auction price.
 *
 * @receiver The OrtbBidResponse with possible ${AUCTION_PRICE} macros in adm, nurl fields.
 * @return The new OrtbBidResponse with ${AUCTION_PRICE} replaced by the actual price.
 */
internal fun OrtbBidResponse.applyAuctionPrice(): OrtbBidResponse {
    val updatedSeatBids = seatBids.map { seatBid ->
        val updatedBids = seatBid.bids.map { bid: OrtbBid ->
            val price = bid.price
            val updatedAdm = bid.adm.replaceAuctionPrice(price)
            // A null nurl stays null.
            val updatedNurl = bid.nurl?.replaceAuctionPrice(price)

            // Rebuilt with the same price and bidExt; only adm and nurl change.
            OrtbBid(
                adm = updatedAdm,
                price = price,
                nurl = updatedNurl,
                bidExt = bid.bidExt
            )
        }
        SeatBid(bids = updatedBids)
    }
    return OrtbBidResponse(seatBids = updatedSeatBids)
}

private fun String.replaceAuctionPrice(
    price: Float?
): String {
    // Every occurrence is replaced. A price of 1.5f turns "p=${AUCTION_PRICE}" into "p=1.5"; a
    // null price removes the macro.
    return replace(AUCTION_PRICE_REGEX, price?.toString().orEmpty())
}
