package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.view.View

/**
 * An ad of the renderer: loads its markup, then builds the view that shows it, reporting to a
 * show listener of type L.
 */
interface Ad<L> {
    /** Reads the ad markup; a failure when it isn't one that this ad shows. */
    fun load(): Result<Unit>

    /** The ad's view, or null when the loaded ad has no view to show. */
    fun show(listener: L): View?

    fun destroy()
}
