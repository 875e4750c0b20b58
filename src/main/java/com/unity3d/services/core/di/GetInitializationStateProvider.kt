/*
 * Supplies GetInitializationState through ServiceProvider.provideGetInitializationState, whose
 * only input is the SessionRepository that is resolved from the registry on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState

internal class GetInitializationStateProvider(private val registry: ServicesRegistry) : () -> GetInitializationState {
    override fun invoke(): GetInitializationState {
        return ServiceProvider.provideGetInitializationState(
            registry.resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
