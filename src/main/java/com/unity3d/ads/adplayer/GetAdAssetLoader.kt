package com.unity3d.ads.adplayer

/** Loads an ad's assets. */
interface GetAdAssetLoader
