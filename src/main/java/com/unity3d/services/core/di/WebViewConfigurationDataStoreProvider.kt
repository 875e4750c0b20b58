/*
 * Supplies the DataStore holding the WebViewConfigurationStore message by resolving the Android
 * Context and dispatchers from the registry and delegating to ServiceProvider.
 */
package com.unity3d.services.core.di

import android.content.Context

import androidx.datastore.core.DataStore

import com.unity3d.services.core.domain.ISDKDispatchers

import unnamed.WebviewConfigurationStore

internal class WebViewConfigurationDataStoreProvider(private val registry: ServicesRegistry) :
    () -> DataStore<WebviewConfigurationStore.WebViewConfigurationStore> {
    override fun invoke(): DataStore<WebviewConfigurationStore.WebViewConfigurationStore> {
        // Context is resolved by type, the same registry entry CacheRepositoryProvider uses.
        return ServiceProvider.provideWebViewConfigurationDataStore(
            context = registry.resolveService(ServiceKey("", Context::class)),
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
