package com.unity3d.services.ads.token

/** Keeps the SDK's token. */
interface TokenStorage {
    /**
     * In InMemoryTokenStorage, null replaces the token and getToken returns it.
     */
    fun setInitToken(token: String?)

    fun getToken(): String?
}
