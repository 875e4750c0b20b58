package com.unity3d.services.core.device

import com.unity3d.services.core.webview.bridge.IEventSender

/** Reports the volume changes that [volumeChange] sees to the web view through [eventSender]. */
class VolumeChangeMonitor(val eventSender: IEventSender, val volumeChange: VolumeChange)
