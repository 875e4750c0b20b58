/*
 * Creates a new InitializeStateNetworkError on each invoke from the registry's dispatchers. Both
 * the loader-config and load-web providers depend on it.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError

internal class InitializeStateNetworkErrorProvider(private val registry: ServicesRegistry) :
    () -> InitializeStateNetworkError {
    override fun invoke(): InitializeStateNetworkError {
        return InitializeStateNetworkError(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
