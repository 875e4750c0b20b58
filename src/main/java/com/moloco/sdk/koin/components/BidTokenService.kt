package com.moloco.sdk.koin.components

/**
 * Gives the bid token that a mediation sends with its bid requests.
 */
interface BidTokenService {
    /**
     * The token may be empty, as when bid tokens are off.
     */
    fun bidToken(): String
}
