package com.unity3d.services.core.domain.task

import com.unity3d.services.core.domain.ISDKDispatchers

/** A step of the SDK's initialization, run on the SDK's dispatchers. */
class ConfigFileFromLocalStorage(val sdkDispatchers: ISDKDispatchers)
