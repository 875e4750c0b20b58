package com.moloco.sdk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The messages of the SDK server's initialization.
 */
class Init private constructor() {

    /**
     * The server's answer to initialization. Like a protocol message, a config that the server left
     * out reads as its default, and has...() tells whether it was sent.
     */
    @Serializable
    class SDKInitResponse(
        @SerialName("bid_token_config") private val sentBidTokenConfig: BidTokenConfig? = null,
    ) {
        fun hasBidTokenConfig(): Boolean = sentBidTokenConfig != null

        /**
         * Never null. A config the server left out reads as an empty BidTokenConfig, so use
         * hasBidTokenConfig() to tell it apart from one that was sent.
         */
        val bidTokenConfig: BidTokenConfig
            get() = sentBidTokenConfig ?: BidTokenConfig()

        /** Sent when the server takes bid tokens from this app. */
        @Serializable
        class BidTokenConfig
    }
}
