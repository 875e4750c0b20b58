package com.unity3d.services.core.device

/** Watches the device's volume through the system settings. */
class VolumeChangeContentObserver : VolumeChange
