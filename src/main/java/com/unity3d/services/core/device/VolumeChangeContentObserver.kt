package com.unity3d.services.core.device

/** The device's volume watch, as the SDK's services are handed it. */
class VolumeChangeContentObserver : VolumeChange
