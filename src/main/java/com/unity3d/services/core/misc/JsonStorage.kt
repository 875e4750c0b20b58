package com.unity3d.services.core.misc

import com.unity3d.services.core.device.StorageManager

/** A JSON storage of the given [storageType]. */
class JsonStorage(val storageType: StorageManager.StorageType)
