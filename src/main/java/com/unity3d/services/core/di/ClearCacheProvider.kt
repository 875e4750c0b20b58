/*
 * Supplies a ClearCache through ServiceProvider.provideClearCache, built from the same two
 * registry entries that CacheFile uses: the cache repository and the diagnostic-event sender.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class ClearCacheProvider(private val registry: ServicesRegistry) : () -> ClearCache {
    override fun invoke(): ClearCache {
        return ServiceProvider.provideClearCache(
            registry.resolveService(ServiceKey("", CacheRepository::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
        )
    }
}
