package com.moloco.sdk.internal.ortb.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * One OpenRTB bid: the ad markup, the clearing price, the win notice URL and the bidder's extension.
 */
@Serializable
data class OrtbBid(
    @SerialName("adm") val adm: String,
    @SerialName("price") val price: Float? = null,
    @SerialName("nurl") val nurl: String? = null,
    @SerialName("ext") val bidExt: JsonObject? = null,
)
