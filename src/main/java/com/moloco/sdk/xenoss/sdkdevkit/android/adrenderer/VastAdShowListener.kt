package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

/**
 * The show events of a rendered ad.
 */
interface VastAdShowListener {
    fun onShowSuccess()

    /**
     * For a native ad, this is the code that the view provider reported.
     */
    fun onShowError(errorCode: Int)

    fun onClick()

    /** A video's end: true when it played to the end, false when skipped. */
    fun onVastCompletionStatus(completed: Boolean)
}
