/*
 * Queued task behind socialNetworkConnect. It validates the network, then checks the validated
 * value, not the original argument, against the "sc" exclusion before forwarding it. A null
 * validation result or an exclusion drops the call with no cancel notice.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.external.analytics.DTDSocialNetwork
import com.eltenix.analytics.internal.validator.Validator
import com.eltenix.analytics.internal.validator.ValidatorRules

internal class SocialNetworkConnectAction(
    private val owner: AnalyticsFacade,
    private val network: DTDSocialNetwork
) : () -> Unit {

    override fun invoke() {
        val service = owner.service
        if (service == null) {
            owner.logNotInitialized("socialNetworkConnect")
        } else {
            val validatedNetwork = ValidatorRules.validateSocialNetworkConnect(network)
            if (validatedNetwork != null && !Validator.isExcluded("sc", validatedNetwork)) {
                service.socialNetworkConnect(validatedNetwork)
            }
        }
    }
}
