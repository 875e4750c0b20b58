package com.unity3d.services.ads.token

/** Keeps the token in memory for the process's life. */
class InMemoryTokenStorage : TokenStorage {
    /**
     * Volatile, so a token set on one thread is read on any other.
     */
    @Volatile
    private var token: String? = null

    override fun setInitToken(token: String?) {
        this.token = token
    }

    override fun getToken(): String? = token
}
