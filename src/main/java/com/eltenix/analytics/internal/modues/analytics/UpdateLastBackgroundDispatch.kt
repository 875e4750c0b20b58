/*
 * Defers an UpdateLastBackgroundTime for the host through QueueManager.runIncoming instead of
 * updating directly.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.internal.queue.QueueManager

internal class UpdateLastBackgroundDispatch(
    private val owner: AnalyticsHost
) : () -> Unit {

    override fun invoke() {
        QueueManager.runIncoming(UpdateLastBackgroundTime(owner))
    }
}
