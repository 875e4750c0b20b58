package com.unity3d.ads.adplayer

import android.content.Context

/** Loads an ad's assets from the app's cache. */
class GetAdCacheAssetLoader(val context: Context) : GetAdAssetLoader

fun provideGetAdCacheAssetLoader(context: Context): GetAdAssetLoader = GetAdCacheAssetLoader(context)
