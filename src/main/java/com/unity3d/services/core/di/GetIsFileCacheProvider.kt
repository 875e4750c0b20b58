/*
 * Supplies GetIsFileCache by passing the registry's CacheRepository and SendDiagnosticEvent to
 * ServiceProvider.provideGetIfFileCache. These are the same inputs the CacheFile and ClearCache
 * providers use.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class GetIsFileCacheProvider(private val registry: ServicesRegistry) : () -> GetIsFileCache {
    override fun invoke(): GetIsFileCache {
        return ServiceProvider.provideGetIfFileCache(
            registry.resolveService(ServiceKey("", CacheRepository::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
        )
    }
}
