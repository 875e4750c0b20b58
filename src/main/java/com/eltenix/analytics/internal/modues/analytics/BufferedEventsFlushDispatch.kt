/*
 * Defers a BufferedEventsFlush for the host through QueueManager.runIncoming rather than flushing
 * directly.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.internal.queue.QueueManager

internal class BufferedEventsFlushDispatch(
    private val owner: AnalyticsHost
) : () -> Unit {

    override fun invoke() {
        QueueManager.runIncoming(BufferedEventsFlush(owner))
    }
}
