/*
 * Creates the gateway-cache byte-string DataStore from a Context and the SDK dispatchers resolved
 * from the registry.
 */
package com.unity3d.services.core.di

import android.content.Context

import androidx.datastore.core.DataStore

import com.unity3d.services.core.domain.ISDKDispatchers

import unnamed.ByteStringStoreOuterClass

internal class GatewayCacheDataStoreProvider(private val registry: ServicesRegistry) :
    () -> DataStore<ByteStringStoreOuterClass.ByteStringStore> {
    override fun invoke(): DataStore<ByteStringStoreOuterClass.ByteStringStore> {
        // Unlike the Auid, GlInfo and Idfi stores, this one resolves no DataMigration, and each
        // invoke repeats both lookups.
        return ServiceProvider.provideGatewayCacheDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
    }
}
