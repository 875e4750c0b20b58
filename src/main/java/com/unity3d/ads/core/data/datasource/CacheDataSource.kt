package com.unity3d.ads.core.data.datasource

/** A source of cached files (local or remote). */
interface CacheDataSource
