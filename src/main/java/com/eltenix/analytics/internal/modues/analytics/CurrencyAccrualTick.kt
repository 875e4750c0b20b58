/*
 * Logs a debug line for each accrual timer tick, then asks the host to accrue currency.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.internal.logger.Logger

internal class CurrencyAccrualTick(
    private val owner: AnalyticsHost
) : () -> Unit {

    override fun invoke() {
        Logger.debug("Currency accrual timer tick")
        owner.accrueCurrency()
    }
}
