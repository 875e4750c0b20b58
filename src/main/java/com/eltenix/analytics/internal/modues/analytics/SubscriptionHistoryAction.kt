/*
 * Queued task behind subscriptionHistory. It validates the purchase id list, which may be null,
 * and sends the validated list unless the "sbsr" key is excluded. The exclusion check gets null as
 * its second argument rather than any purchase id.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.internal.validator.Validator
import com.eltenix.analytics.internal.validator.ValidatorRules

internal class SubscriptionHistoryAction(
    private val owner: AnalyticsFacade,
    private val purchaseIds: List<String>?
) : () -> Unit {

    override fun invoke() {
        val service = owner.service
        if (service == null) {
            owner.logNotInitialized("subscriptionHistory")
        } else {
            val validatedPurchases = ValidatorRules.validateSubscriptionHistory(purchaseIds)
            if (validatedPurchases != null && !Validator.isExcluded("sbsr", null)) {
                service.subscriptionHistory(validatedPurchases)
            }
        }
    }
}
