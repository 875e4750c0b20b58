package com.moloco.sdk.internal.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One seat's bids in an OpenRTB bid response.
 */
@Serializable
data class SeatBid(
    @SerialName("bid") val bids: List<OrtbBid> = emptyList(),
)
