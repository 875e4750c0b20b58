package com.moloco.sdk.internal

/**
 * Hands out the SDK's one set of coroutine contexts.
 */
object DecodeBufferN {
    private val state = DecodeState2()

    fun get(): DecodeState2 = state
}
