/*
 * Stateless singleton that asks ServiceProvider for the JsonStorage of the PRIVATE storage type on
 * every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

internal object PrivateJsonStorageProvider : () -> JsonStorage {

    override fun invoke(): JsonStorage {
        return ServiceProvider.provideJsonStorage(StorageManager.StorageType.PRIVATE)
    }
}
