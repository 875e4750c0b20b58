/*
 * Defers a ForwardIncomingTask for the host through QueueManager.runIncoming instead of running
 * that task directly.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.internal.queue.QueueManager

internal class ForwardIncomingAction(
    private val owner: AnalyticsHost
) : () -> Unit {

    override fun invoke() {
        QueueManager.runIncoming(ForwardIncomingTask(owner))
    }
}
