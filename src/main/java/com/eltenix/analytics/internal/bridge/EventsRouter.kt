package com.eltenix.analytics.internal.bridge

import android.util.Log
import com.eltenix.analytics.external.DTDLogLevel

/** Routes the SDK's log messages to Android's log at their level. */
object EventsRouter {
    private const val TAG = "Eltenix"

    /**
     * Every level reaches logcat under the tag Eltenix; nothing here drops debug messages.
     */
    fun sendLog(level: DTDLogLevel, message: String, throwable: Throwable?) {
        when (level) {
            DTDLogLevel.Debug -> Log.d(TAG, message, throwable)
            DTDLogLevel.Warning -> Log.w(TAG, message, throwable)
            DTDLogLevel.Error -> Log.e(TAG, message, throwable)
        }
    }
}
