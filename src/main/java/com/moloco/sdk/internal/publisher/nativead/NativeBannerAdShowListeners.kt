package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdShowListener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdShowListener

// Exposes a VAST show listener as a native one by delegating every callback.
internal fun createNativeBannerAdShowListener(vastAdShowListener: VastAdShowListener): NativeAdShowListener {
  // Adds no callbacks of its own. Every VastAdShowListener call goes to the given listener
  // unchanged.
  return object : NativeAdShowListener, VastAdShowListener by vastAdShowListener {}
}
