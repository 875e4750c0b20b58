/*
 * Creates a new InitializeStateReset on each invoke, passing only the dispatchers resolved from
 * the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateReset

internal class InitializeStateResetProvider(private val registry: ServicesRegistry) :
    () -> InitializeStateReset {
    override fun invoke(): InitializeStateReset {
        return InitializeStateReset(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
