package com.unity3d.ads.core.data.repository

/** Holds the device's information. */
interface DeviceInfoRepository
