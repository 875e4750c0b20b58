package com.unity3d.ads.core.domain

/** Clears the file cache. */
interface ClearCache
