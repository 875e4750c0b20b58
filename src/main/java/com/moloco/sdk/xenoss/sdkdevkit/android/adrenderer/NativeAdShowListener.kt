package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

/**
 * The show events of a native ad: those of a rendered ad.
 */
interface NativeAdShowListener : VastAdShowListener
