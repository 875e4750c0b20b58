package com.unity3d.services.core.device

import com.unity3d.services.core.webview.bridge.IEventSender

/** Ties the volume watch [volumeChange] to the web view's [eventSender]. */
class VolumeChangeMonitor(val eventSender: IEventSender, val volumeChange: VolumeChange)
