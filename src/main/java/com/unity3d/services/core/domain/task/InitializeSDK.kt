package com.unity3d.services.core.domain.task

import com.unity3d.services.core.domain.ISDKDispatchers

/** The SDK's initialization: its ten steps. */
class InitializeSDK(
    val sdkDispatchers: ISDKDispatchers,
    val configFileFromLocalStorage: ConfigFileFromLocalStorage,
    val initializeStateReset: InitializeStateReset,
    val initializeStateError: InitializeStateError,
    val initializeStateConfig: InitializeStateConfig,
    val initializeStateCreate: InitializeStateCreate,
    val initializeStateLoadCache: InitializeStateLoadCache,
    val initializeStateCreateWithRemote: InitializeStateCreateWithRemote,
    val initializeStateLoadWeb: InitializeStateLoadWeb,
    val initializeStateComplete: InitializeStateComplete,
)
