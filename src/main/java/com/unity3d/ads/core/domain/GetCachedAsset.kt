package com.unity3d.ads.core.domain

import android.content.Context
import com.unity3d.ads.core.data.repository.CacheRepository

/** Gets an ad's asset, from [cacheRepository]. */
class GetCachedAsset(val cacheRepository: CacheRepository, val context: Context)
