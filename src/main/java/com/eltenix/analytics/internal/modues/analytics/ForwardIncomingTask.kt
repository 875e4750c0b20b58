package com.eltenix.analytics.internal.modues.analytics

/** The periodic send while the app is in the foreground: forwards the events that came in. */
internal class ForwardIncomingTask(
    private val owner: AnalyticsHost
) : () -> Unit {

    /**
     * Sends only if the buffer holds events and tracking is on.
     */
    override fun invoke() {
        owner.dispatcher.sendBufferedEvents()
    }
}
