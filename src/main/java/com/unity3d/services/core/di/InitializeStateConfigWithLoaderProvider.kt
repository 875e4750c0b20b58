/*
 * Creates InitializeStateConfigWithLoader from four registry entries: dispatchers, the
 * network-error state, TokenStorage and SDKMetricsSender.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.request.metrics.SDKMetricsSender

internal class InitializeStateConfigWithLoaderProvider(private val registry: ServicesRegistry) :
    () -> InitializeStateConfigWithLoader {
    override fun invoke(): InitializeStateConfigWithLoader {
        // TokenStorage is resolved by type alone. It is the same registry entry that
        // AsyncTokenStorageProvider wraps, so whatever the registry returns for that key reaches
        // both.
        return InitializeStateConfigWithLoader(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            initializeStateNetworkError = registry.resolveService(ServiceKey("", InitializeStateNetworkError::class)),
            tokenStorage = registry.resolveService(ServiceKey("", TokenStorage::class)),
            sdkMetricsSender = registry.resolveService(ServiceKey("", SDKMetricsSender::class))
        )
    }
}
