/*
 * Queued task behind socialNetworkPost. The network and post text are validated together into one
 * value, and that combined value is both what the "sp" exclusion check sees and what the service
 * receives. Rejected or excluded posts are dropped without a cancel notice.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.external.analytics.DTDSocialNetwork
import com.eltenix.analytics.internal.validator.Validator
import com.eltenix.analytics.internal.validator.ValidatorRules

internal class SocialNetworkPostAction(
    private val owner: AnalyticsFacade,
    private val network: DTDSocialNetwork,
    private val postData: String?
) : () -> Unit {

    override fun invoke() {
        val service = owner.service
        if (service == null) {
            owner.logNotInitialized("socialNetworkPost")
        } else {
            val validatedPostData = ValidatorRules.validateSocialNetworkPost(network, postData)
            if (validatedPostData != null && !Validator.isExcluded("sp", validatedPostData)) {
                service.socialNetworkPost(validatedPostData)
            }
        }
    }
}
