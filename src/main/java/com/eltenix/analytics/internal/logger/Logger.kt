/*
 * Both levels go to EventsRouter with a fixed DTDLogLevel; only error can pass a throwable, which
 * Android's log prints with the message.
 */
package com.eltenix.analytics.internal.logger

import com.eltenix.analytics.external.DTDLogLevel
import com.eltenix.analytics.internal.bridge.EventsRouter

/** The SDK's log, routed through EventsRouter. */
internal object Logger {
    fun debug(message: String) {
        EventsRouter.sendLog(DTDLogLevel.Debug, message, null)
    }

    fun error(message: String, throwable: Throwable? = null) {
        EventsRouter.sendLog(DTDLogLevel.Error, message, throwable)
    }
}
