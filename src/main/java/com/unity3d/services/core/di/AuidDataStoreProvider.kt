/*
 * Builds the Auid byte-string DataStore when invoked, taking a Context, the SDK dispatchers and
 * one DataMigration from the registry and handing them to ServiceProvider.provideAuidDataStore.
 */
package com.unity3d.services.core.di

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore

import com.unity3d.services.core.domain.ISDKDispatchers

import unnamed.ByteStringStoreOuterClass

internal class AuidDataStoreProvider(private val registry: ServicesRegistry) : () -> DataStore<ByteStringStoreOuterClass.ByteStringStore> {
    override fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> {
        // The migration is picked by the name "supersonic_shared_preferen" together with its type,
        // and each invoke repeats all three lookups.
        return ServiceProvider.provideAuidDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("supersonic_shared_preferen", DataMigration::class))
        )
    }
}
