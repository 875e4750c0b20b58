package com.unity3d.ads.adplayer

import android.content.Context

/** The ad asset loader of the app's cache. */
class GetAdCacheAssetLoader(val context: Context) : GetAdAssetLoader

/**
 * A new loader on each call, typed as the interface.
 */
fun provideGetAdCacheAssetLoader(context: Context): GetAdAssetLoader = GetAdCacheAssetLoader(context)
