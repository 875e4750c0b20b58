package com.unity3d.ads.core.domain

/** Gives the timestamps shared by the SDK's requests. */
interface GetSharedDataTimestamps
