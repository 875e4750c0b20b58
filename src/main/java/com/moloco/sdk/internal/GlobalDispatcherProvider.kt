package com.moloco.sdk.internal

/**
 * Hands out the SDK's one set of coroutine contexts.
 */
object GlobalDispatcherProvider {
    /**
     * Created once with the object, so every caller shares the same provider.
     */
    private val provider = DispatcherProvider()

    fun get(): DispatcherProvider = provider
}
