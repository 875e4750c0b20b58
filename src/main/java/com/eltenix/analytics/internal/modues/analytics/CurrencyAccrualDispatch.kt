/*
 * Defers a CurrencyAccrualTick for the host through QueueManager.runIncoming rather than accruing
 * directly.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.internal.queue.QueueManager

internal class CurrencyAccrualDispatch(
    private val owner: AnalyticsHost
) : () -> Unit {

    override fun invoke() {
        QueueManager.runIncoming(CurrencyAccrualTick(owner))
    }
}
