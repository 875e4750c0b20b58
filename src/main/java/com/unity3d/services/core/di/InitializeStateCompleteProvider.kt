/*
 * Creates a new InitializeStateComplete on each invoke, passing only the dispatchers resolved from
 * the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete

internal class InitializeStateCompleteProvider(private val registry: ServicesRegistry) :
    () -> InitializeStateComplete {
    override fun invoke(): InitializeStateComplete {
        return InitializeStateComplete(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
