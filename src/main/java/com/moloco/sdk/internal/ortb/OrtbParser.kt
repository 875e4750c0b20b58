package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.ParseResult
import com.moloco.sdk.internal.ortb.model.OrtbBidResponse

/**
 * Parses OpenRTB bidding responses.
 */
internal interface OrtbParser {

    /**
     * Parses provided JSON response string into a structured OrtbBidResponse object.
     *
     * @param bidResponseJson The JSON response from the bidding server.
     * @return A ParseResult wrapping either a successfully parsed OrtbBidResponse,
     *     or a description of the error if parsing fails.
     */
    suspend fun parseBidResponse(bidResponseJson: String): ParseResult<OrtbBidResponse, String>
}
