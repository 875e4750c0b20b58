/*
 * Creates InitializeStateConfig from the dispatchers and an InitializeStateConfigWithLoader, both
 * taken from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader

internal class InitializeStateConfigProvider(private val registry: ServicesRegistry) :
    () -> InitializeStateConfig {
    override fun invoke(): InitializeStateConfig {
        // Resolving the loader runs InitializeStateConfigWithLoaderProvider's dependencies as
        // well, so TokenStorage and SDKMetricsSender must be resolvable here.
        return InitializeStateConfig(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            initializeStateConfigWithLoader = registry.resolveService(ServiceKey("", InitializeStateConfigWithLoader::class))
        )
    }
}
