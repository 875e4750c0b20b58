package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

/**
 * The SDK's transport of requests that must reach the server; one HTTP client serves all of them.
 */
class PersistentTransport internal constructor() {
    companion object {
        /**
         * Built on first use and then shared by every caller.
         */
        private val client by lazy { HttpClient() }

        fun httpClient(): HttpClient = client
    }
}
