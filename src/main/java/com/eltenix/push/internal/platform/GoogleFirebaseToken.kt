package com.eltenix.push.internal.platform

/**
 * The Firebase token, or why there is none.
 */
internal sealed class GoogleFirebaseToken {
    data class Success(val token: String) : GoogleFirebaseToken()
    /**
     * message is the failure text handed back by the token fetcher.
     */
    data class Failed(val message: String) : GoogleFirebaseToken()
}
