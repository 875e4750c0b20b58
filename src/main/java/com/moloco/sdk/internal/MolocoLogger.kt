package com.moloco.sdk.internal

import android.util.Log

/**
 * The SDK's log: every message goes to the Android log under the given tag.
 */
object MolocoLogger {
    private const val DEFAULT_TAG = "Moloco"

    /** Adapter messages; a debug build logs them at debug level, others at info level. */
    fun adapter(tag: String, isDebugBuild: Boolean, msg: String) {
        // Log.println takes the priority as a value, which lets one call pick DEBUG or INFO.
        Log.println(if (isDebugBuild) Log.DEBUG else Log.INFO, tag, msg)
    }

    /**
     * Calls that leave out the tag log under DEFAULT_TAG.
     */
    fun info(tag: String = DEFAULT_TAG, message: String) {
        Log.i(tag, message)
    }

    fun warn(tag: String = DEFAULT_TAG, message: String) {
        Log.w(tag, message)
    }

    fun error(tag: String = DEFAULT_TAG, message: String, exception: Throwable? = null) {
        Log.e(tag, message, exception)
    }
}
