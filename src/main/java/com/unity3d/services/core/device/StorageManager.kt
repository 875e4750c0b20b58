package com.unity3d.services.core.device

/** The SDK's storages. */
object StorageManager {
    /**
     * PUBLIC and PRIVATE name separate storages of the SDK.
     */
    enum class StorageType {
        PUBLIC,
        PRIVATE,
    }
}
