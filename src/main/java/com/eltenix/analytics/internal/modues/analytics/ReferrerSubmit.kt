/*
 * Queued task behind AnalyticsFacade.referrer. Once the facade has a service, it validates the
 * referral map and sends the result unless the "rf" key is excluded. A null validation result
 * drops the call without the cancel notice that the user-id actions give.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.external.analytics.DTDReferralProperty
import com.eltenix.analytics.internal.validator.Validator
import com.eltenix.analytics.internal.validator.ValidatorRules

internal class ReferrerSubmit(
    private val owner: AnalyticsFacade,
    private val referrers: Map<DTDReferralProperty, String>
) : () -> Unit {

    override fun invoke() {
        val service = owner.service
        if (service == null) {
            owner.logNotInitialized("referrer")
        } else {
            val validatedReferrer = ValidatorRules.validateReferrer(referrers)
            if (validatedReferrer != null && !Validator.isExcluded("rf", null)) {
                service.sendReferrer(validatedReferrer)
            }
        }
    }
}
