/*
 * Creates InitializeStateLoadWeb from the dispatchers, the network-error state and the HttpClient,
 * all resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.network.core.HttpClient

internal class InitializeStateLoadWebProvider(private val registry: ServicesRegistry) :
    () -> InitializeStateLoadWeb {
    override fun invoke(): InitializeStateLoadWeb {
        // The network-error state is resolved by type, the same way
        // InitializeStateConfigWithLoaderProvider resolves it.
        return InitializeStateLoadWeb(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            initializeStateNetworkError = registry.resolveService(ServiceKey("", InitializeStateNetworkError::class)),
            httpClient = registry.resolveService(ServiceKey("", HttpClient::class))
        )
    }
}
