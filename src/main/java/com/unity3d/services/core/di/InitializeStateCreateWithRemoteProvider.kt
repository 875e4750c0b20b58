/*
 * Creates a new InitializeStateCreateWithRemote on each invoke, and its only dependency is the
 * dispatchers resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateCreateWithRemote

internal class InitializeStateCreateWithRemoteProvider(private val registry: ServicesRegistry) :
    () -> InitializeStateCreateWithRemote {
    override fun invoke(): InitializeStateCreateWithRemote {
        return InitializeStateCreateWithRemote(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
