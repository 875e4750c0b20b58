/*
 * Builds a GetCachedAsset directly from the registry's CacheRepository and Context, without going
 * through ServiceProvider. The arguments follow the constructor's order, with the repository
 * first.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.GetCachedAsset

internal class GetCachedAssetProvider(private val registry: ServicesRegistry): () -> GetCachedAsset {
    override fun invoke(): GetCachedAsset {
        return GetCachedAsset(
            registry.resolveService(ServiceKey("", CacheRepository::class)),
            registry.resolveService(ServiceKey("", Context::class)),
        )
    }
}
