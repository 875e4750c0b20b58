/*
 * Builds the asynchronous token storage as a zero-argument function that the registry can call.
 * The wrapped TokenStorage comes from the registry, and the SDKMetrics singleton supplies metrics.
 */
package com.unity3d.services.core.di

import android.os.Handler
import android.os.Looper

import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.InMemoryAsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.request.metrics.SDKMetrics

internal class AsyncTokenStorageProvider(private val registry: ServicesRegistry) :
    () -> AsyncTokenStorage {

    override fun invoke(): AsyncTokenStorage {
        return InMemoryAsyncTokenStorage(
            executorService = null,
            handler = Handler(Looper.getMainLooper()),
            sdkMetrics = SDKMetrics.getInstance(),
            tokenStorage = registry.resolveService(ServiceKey("", TokenStorage::class))
        )
    }
}
