/*
 * Supplies a CacheFile by resolving the cache repository and the diagnostic-event sender from the
 * registry and passing both to ServiceProvider.provideCacheFile.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent

internal class CacheFileProvider(private val registry: ServicesRegistry) : () -> CacheFile {
    override fun invoke(): CacheFile {
        return ServiceProvider.provideCacheFile(
            registry.resolveService(ServiceKey("", CacheRepository::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
        )
    }
}
