package com.moloco.sdk.publisher

import android.content.Context
import android.widget.FrameLayout
import kotlinx.coroutines.flow.StateFlow

/**
 * A banner ad: the view that the app places, which loads its ad from a bid response.
 */
abstract class Banner(context: Context) : FrameLayout(context), AdLoad {
    abstract var adShowListener: BannerAdShowListener?

    /** Whether the loaded ad is on screen. */
    abstract val isViewShown: StateFlow<Boolean>

    /**
     * By BannerAdShowListener's terms, destroying the banner is what reports it hidden.
     */
    abstract fun destroy()
}
