/*
 * Creates a new InitializeStateError on each invoke, passing only the dispatchers resolved from
 * the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateError

internal class InitializeStateErrorProvider(private val registry: ServicesRegistry) :
    () -> InitializeStateError {
    override fun invoke(): InitializeStateError {
        return InitializeStateError(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
