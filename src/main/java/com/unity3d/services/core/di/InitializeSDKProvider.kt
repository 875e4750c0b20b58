/*
 * Assembles InitializeSDK, the top of the initialization chain, from ten registry entries: the
 * dispatchers, the local config file task and eight initialize-state tasks. Several of these are
 * built by providers that resolve further dependencies themselves. InitializeStateConfig pulls in
 * InitializeStateConfigWithLoader, which needs the network-error state, TokenStorage and
 * SDKMetricsSender. InitializeStateLoadWeb also needs the network-error state and HttpClient.
 * Resolving InitializeSDK therefore reaches all of those entries.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateCreateWithRemote
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateReset

internal class InitializeSDKProvider(private val registry: ServicesRegistry) :
    () -> InitializeSDK {
    override fun invoke(): InitializeSDK {
        // The arguments are named, so their order here does not matter, but each name must match
        // an InitializeSDK constructor parameter.
        return InitializeSDK(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            configFileFromLocalStorage = registry.resolveService(ServiceKey("", ConfigFileFromLocalStorage::class)),
            initializeStateReset = registry.resolveService(ServiceKey("", InitializeStateReset::class)),
            initializeStateError = registry.resolveService(ServiceKey("", InitializeStateError::class)),
            initializeStateConfig = registry.resolveService(ServiceKey("", InitializeStateConfig::class)),
            initializeStateCreate = registry.resolveService(ServiceKey("", InitializeStateCreate::class)),
            initializeStateLoadCache = registry.resolveService(ServiceKey("", InitializeStateLoadCache::class)),
            initializeStateCreateWithRemote = registry.resolveService(ServiceKey("", InitializeStateCreateWithRemote::class)),
            initializeStateLoadWeb = registry.resolveService(ServiceKey("", InitializeStateLoadWeb::class)),
            initializeStateComplete = registry.resolveService(ServiceKey("", InitializeStateComplete::class))
        )
    }
}
