package com.unity3d.services.core.device

/** Watches the device's volume. */
interface VolumeChange
