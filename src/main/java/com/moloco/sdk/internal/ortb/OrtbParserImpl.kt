/*
 * Parses OpenRTB bid response JSON on a background dispatcher, then substitutes the auction price
 * macro in each bid before returning a Success. Any exception becomes a Failure that carries its
 * string form.
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.DispatcherProvider
import com.moloco.sdk.internal.GlobalDispatcherProvider
import com.moloco.sdk.internal.ParseResult
import com.moloco.sdk.internal.ortb.model.OrtbBidResponse
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class OrtbParserImpl(
    private val json: Json,
) : OrtbParser {

    /**
     * Resolved once, at construction, from the global provider.
     */
    private val dispatcher: DispatcherProvider = GlobalDispatcherProvider.get()

    override suspend fun parseBidResponse(bidResponseJson: String): ParseResult<OrtbBidResponse, String> {
        return withContext(dispatcher.background()) {
            try {
                val bidResponse = json.decodeFromString<OrtbBidResponse>(bidResponseJson)
                // applyAuctionPrice builds new response objects with ${AUCTION_PRICE} replaced by
                // each bid's price.
                ParseResult.Success(bidResponse.applyAuctionPrice())
            } catch (e: Exception) {
                ParseResult.Failure(e.toString())
            }
        }
    }
}
