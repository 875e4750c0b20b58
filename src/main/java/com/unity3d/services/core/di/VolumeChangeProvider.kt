/*
 * Stateless singleton whose invoke constructs a new VolumeChangeContentObserver as the
 * VolumeChange implementation.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeContentObserver

internal object VolumeChangeProvider : () -> VolumeChange {

    override fun invoke(): VolumeChange {
        return VolumeChangeContentObserver()
    }
}
