/*
 * Stateless singleton that asks ServiceProvider for the JsonStorage of the PUBLIC storage type on
 * each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

internal object PublicJsonStorageProvider : () -> JsonStorage {

    override fun invoke(): JsonStorage {
        return ServiceProvider.provideJsonStorage(StorageManager.StorageType.PUBLIC)
    }
}
