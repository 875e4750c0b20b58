package com.unity3d.ads.core.data.repository

/** Holds the cached files. */
interface CacheRepository
