package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * The native ad's view: a frame that the template fills.
 */
internal object NativeAdComposeViewWrapper {
    /**
     * content fills the new frame before it is returned, so the caller always gets a filled view.
     */
    fun createComposeView(activity: Activity, content: (ViewGroup) -> Unit): View =
        FrameLayout(activity).also(content)
}
