/*
 * Creates the user-consent byte-string DataStore through
 * ServiceProvider.provideUserConsentDataStore, using the registry's Context and SDK dispatchers
 * and no DataMigration.
 */
package com.unity3d.services.core.di

import android.content.Context

import androidx.datastore.core.DataStore

import com.unity3d.services.core.domain.ISDKDispatchers

import unnamed.ByteStringStoreOuterClass

internal class UserConsentDataStoreProvider(private val registry: ServicesRegistry) :
    () -> DataStore<ByteStringStoreOuterClass.ByteStringStore> {
    override fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> {
        // Each invoke resolves both dependencies again before delegating.
        return ServiceProvider.provideUserConsentDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
