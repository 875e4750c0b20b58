/*
 * Creates the Idfi byte-string DataStore from the Context and SDK dispatchers. It is the only
 * provider here that passes two DataMigrations to ServiceProvider.
 */
package com.unity3d.services.core.di

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore

import com.unity3d.services.core.domain.ISDKDispatchers

import unnamed.ByteStringStoreOuterClass

internal class IdfiDataStoreProvider(private val registry: ServicesRegistry) : () -> DataStore<ByteStringStoreOuterClass.ByteStringStore> {
    override fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> {
        // Both migrations share the DataMigration type and differ only by name,
        // "unityads-installinfo" and "default-migration". They are passed in that order, and
        // provideIdfiDataStore receives them by position.
        return ServiceProvider.provideIdfiDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("unityads-installinfo", DataMigration::class)),
            registry.resolveService(ServiceKey("default-migration", DataMigration::class)),
        )
    }
}
