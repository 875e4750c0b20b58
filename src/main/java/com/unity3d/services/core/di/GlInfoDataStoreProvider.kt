/*
 * Creates the GlInfo byte-string DataStore from a Context, the SDK dispatchers and one
 * DataMigration, handing all three to ServiceProvider.provideGlInfoDataStore.
 */
package com.unity3d.services.core.di

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore

import com.unity3d.services.core.domain.ISDKDispatchers

import unnamed.ByteStringStoreOuterClass

internal class GlInfoDataStoreProvider(private val registry: ServicesRegistry) :
    () -> DataStore<ByteStringStoreOuterClass.ByteStringStore> {
    override fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> {
        // The migration is requested under the name "glinfo", while the Auid and Idfi providers
        // request theirs under other names.
        return ServiceProvider.provideGlInfoDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("glinfo", DataMigration::class))
        )
    }
}
