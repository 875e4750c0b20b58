/*
 * Creates the universal-request DataStore, which holds UniversalRequestStore messages, unlike the
 * other stores here, which hold ByteStringStore ones.
 */
package com.unity3d.services.core.di

import android.content.Context

import androidx.datastore.core.DataStore

import com.unity3d.services.core.domain.ISDKDispatchers

import unnamed.UniversalRequestStoreOuterClass

internal class UniversalRequestDataStoreProvider(private val registry: ServicesRegistry) :
    () -> DataStore<UniversalRequestStoreOuterClass.UniversalRequestStore> {
    override fun invoke(): DataStore<UniversalRequestStoreOuterClass.UniversalRequestStore> {
        // It is built from the registry's Context and SDK dispatchers alone, with no migration,
        // and both are resolved again on every invoke.
        return ServiceProvider.provideUniversalRequestDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
