package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

/**
 * Hands out the one persistent transport of the process.
 */
object PersistentTransportProvider {
    /**
     * Lazy's default synchronization builds it once, even on concurrent first calls.
     */
    private val transport by lazy { PersistentTransport() }

    fun getInstance(): PersistentTransport = transport
}
