/*
 * Defers a FlashEventSend for the host through QueueManager.runIncoming rather than sending
 * directly.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.internal.queue.QueueManager

internal class SessionStartDispatch(
    private val owner: AnalyticsHost
) : () -> Unit {

    override fun invoke() {
        QueueManager.runIncoming(FlashEventSend(owner))
    }
}
