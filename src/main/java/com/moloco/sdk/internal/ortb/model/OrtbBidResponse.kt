package com.moloco.sdk.internal.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An OpenRTB bid response: the seats that bid.
 */
@Serializable
data class OrtbBidResponse(
    @SerialName("seatbid") val seatBids: List<SeatBid> = emptyList(),
)
