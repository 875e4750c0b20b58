/*
 * Builds the CacheRepository by resolving dispatchers, context and two CacheDataSource instances
 * from the registry, then hands them to ServiceProvider.provideCacheRepository.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.services.core.domain.ISDKDispatchers

internal class CacheRepositoryProvider(private val registry: ServicesRegistry) :
    () -> CacheRepository {

    override fun invoke(): CacheRepository {
        // Both data sources share one type and differ only by the key names "local" and "remote",
        // so swapping those strings swaps the data sources.
        return ServiceProvider.provideCacheRepository(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            lowLevelLocalCacheDataSource = registry.resolveService(ServiceKey("local", CacheDataSource::class)),
            lowLevelRemoteCacheDataSource = registry.resolveService(ServiceKey("remote", CacheDataSource::class)),
            context = registry.resolveService(ServiceKey("", Context::class))
        )
    }
}
