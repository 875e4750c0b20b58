package com.unity3d.services.core.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The SDK's dispatchers on the coroutine library's own pools. */
class SDKDispatchers : ISDKDispatchers {
    /**
     * Dispatchers.IO is one pool, shared with other coroutine code in the process.
     */
    override val io: CoroutineDispatcher = Dispatchers.IO
}
