package com.unity3d.services.core.domain

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers that the SDK's services run on. */
interface ISDKDispatchers {
    /**
     * Services resolve this by interface, so any implementation can be registered.
     */
    val io: CoroutineDispatcher
}
