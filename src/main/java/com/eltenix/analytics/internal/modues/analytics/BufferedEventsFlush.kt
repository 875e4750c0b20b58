/*
 * Turns off currency accrual on the host, then has its dispatcher send buffered events, in that
 * order.
 */
package com.eltenix.analytics.internal.modues.analytics

internal class BufferedEventsFlush(
    private val owner: AnalyticsHost
) : () -> Unit {

    override fun invoke() {
        owner.setAccrualEnabled(false)
        owner.dispatcher.sendBufferedEvents()
    }
}
