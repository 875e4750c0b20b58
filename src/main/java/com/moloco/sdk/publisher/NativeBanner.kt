package com.moloco.sdk.publisher

import android.content.Context

/**
 * A banner that renders a native ad into its own template.
 */
abstract class NativeBanner(context: Context) : Banner(context) {
    /** The assets that the banner's template needs from a bid. */
    abstract val nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements
}
