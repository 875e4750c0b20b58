/*
 * Logs that enough events have accumulated, then has the host's dispatcher send the buffered
 * events.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.internal.logger.Logger

internal class EnoughEventsDispatch(
    private val owner: AnalyticsHost
) : () -> Unit {

    override fun invoke() {
        Logger.debug("There are enough events for dispatching")
        owner.dispatcher.sendBufferedEvents()
    }
}
