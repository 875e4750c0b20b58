package com.moloco.sdk.koin.components

import com.moloco.sdk.publisher.MediationInfo
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.Base64

/**
 * The token tells the bidder which app and which mediation the request comes from: their JSON,
 * URL-safe Base64.
 */
internal class DefaultBidTokenService(
    private val appKey: String,
    private val mediationInfo: MediationInfo,
) : BidTokenService {
    /**
     * A new token is built on each call from the app key and the mediation name.
     */
    override fun bidToken(): String {
        val token = buildJsonObject {
            put("app_key", appKey)
            put("mediator", mediationInfo.name)
        }.toString()
        // The URL-safe alphabet without '=' padding lets the token pass in URLs and form fields
        // unescaped.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(token.toByteArray())
    }
}
