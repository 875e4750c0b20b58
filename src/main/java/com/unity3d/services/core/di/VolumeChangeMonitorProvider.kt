/*
 * Builds a VolumeChangeMonitor from two sources: its event sender is read from SharedInstances,
 * and its VolumeChange is resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.webview.bridge.SharedInstances

internal class VolumeChangeMonitorProvider(private val registry: ServicesRegistry) :
    () -> VolumeChangeMonitor {

    override fun invoke(): VolumeChangeMonitor {
        // The event sender is read directly from SharedInstances rather than resolved from the
        // registry.
        return VolumeChangeMonitor(
            eventSender = SharedInstances.webViewEventSender,
            volumeChange = registry.resolveService(ServiceKey("", VolumeChange::class))
        )
    }
}
