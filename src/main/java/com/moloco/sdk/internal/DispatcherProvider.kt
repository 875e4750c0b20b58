package com.moloco.sdk.internal

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine contexts the SDK runs its work on.
 */
class DispatcherProvider {
    /** CPU-bound work such as decoding server answers. */
    fun background(): CoroutineContext = Dispatchers.Default
}
