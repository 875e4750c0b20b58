package com.moloco.sdk.koin.components

/**
 * Used when bid tokens are off: the token is empty.
 */
internal class DisabledBidTokenService : BidTokenService {
    /**
     * Empty rather than null, so callers get a string either way.
     */
    override fun bidToken(): String = ""
}
