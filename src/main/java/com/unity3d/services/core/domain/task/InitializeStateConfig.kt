package com.unity3d.services.core.domain.task

import com.unity3d.services.core.domain.ISDKDispatchers

/** The initialization step that gets the configuration through its loader. */
class InitializeStateConfig(
    val sdkDispatchers: ISDKDispatchers,
    val initializeStateConfigWithLoader: InitializeStateConfigWithLoader,
)
