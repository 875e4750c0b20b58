/*
 * Checks each analytics call's arguments against shared limits: ids are 1 to 64 characters and not
 * blank, amounts, resources and tutorial steps are positive, and lists and maps are not empty.
 * Passing rules hand back the value to use, sometimes wrapped as ValidatedPayment or
 * ValidatedUserIds; failing ones write their reason to the error log through fail.
 */
package com.eltenix.analytics.internal.validator

import com.eltenix.analytics.external.analytics.DTDReferralProperty
import com.eltenix.analytics.external.analytics.DTDSocialNetwork
import com.eltenix.analytics.external.analytics.DTDStartProgressionEventParameters
import com.eltenix.analytics.internal.domain.events.BoundedResources
import com.eltenix.analytics.internal.logger.Logger

/**
 * The argument rules of each analytics call. A rule that fails logs why and gives null, and the
 * call is then dropped.
 */
internal object ValidatorRules {
    private const val MAX_ID_LENGTH = 64

    fun validateVirtualCurrencyPayment(
        purchaseId: String,
        purchaseType: String,
        amount: Long,
        resources: BoundedResources
    ): ValidatedPayment? {
        val method = "virtualCurrencyPayment"
        if (!isId(method, "purchaseId", purchaseId) || !isId(method, "purchaseType", purchaseType)) {
            return null
        }
        // {"gold": 5} passes; amount 0, no resources, or {"gold": 5, "gems": 0} fail, since every
        // resource must be at least 1.
        if (amount < 1 || resources.resources.isEmpty() || resources.resources.values.any { it < 1 }) {
            return fail(method, "the amount and each resource must be positive, with at least one resource")
        }
        return ValidatedPayment(purchaseId, purchaseType, resources)
    }

    fun validateReferrer(referrer: Map<DTDReferralProperty, String>): Map<DTDReferralProperty, String>? {
        // An empty map fails, and so does any value that is empty or only whitespace.
        if (referrer.isEmpty() || referrer.values.any { it.isBlank() }) {
            return fail("referrer", "no referral property or an empty value")
        }
        return referrer
    }

    fun validateReplaceUserId(method: String, previousUserId: String?, userId: String?): ValidatedUserIds? {
        if (!isId(method, "previousUserId", previousUserId) || !isId(method, "userId", userId)) {
            return null
        }
        // isId has already rejected null for both, so these !! cannot throw.
        return ValidatedUserIds(previousUserId!!, userId!!)
    }

    fun validateUserId(method: String, userId: String?): String? =
        if (isId(method, "userId", userId)) userId else null

    fun validateSocialNetworkConnect(network: DTDSocialNetwork): DTDSocialNetwork? =
        if (isId("socialNetworkConnect", "socialNetwork", network.value)) network else null

    fun validateSocialNetworkPost(network: DTDSocialNetwork, reason: String?): Pair<DTDSocialNetwork, String>? {
        val method = "socialNetworkPost"
        // The reason is held to the same 1 to 64 character rule as an id.
        if (!isId(method, "socialNetwork", network.value) || !isId(method, "reason", reason)) {
            return null
        }
        return network to reason!!
    }

    /** A source that is too long is dropped from the parameters; the event itself stays. */
    fun validateStartProgressionEvent(
        progressionId: String?,
        parameters: DTDStartProgressionEventParameters
    ): DTDStartProgressionEventParameters? {
        if (!isId("startProgressionEvent", "eventName", progressionId)) {
            return null
        }
        // A null source counts as length 0 and is kept; a 65-character one is set to null on the
        // passed object itself, not on a copy, and the event still goes on.
        if ((parameters.source?.length ?: 0) > MAX_ID_LENGTH) {
            Logger.error("In the startProgressionEvent method the source is longer than $MAX_ID_LENGTH and is dropped")
            parameters.source = null
        }
        return parameters
    }

    fun validateSubscriptionHistory(purchaseIds: List<String>?): List<String>? {
        // Both a null and an empty list fail.
        if (purchaseIds.isNullOrEmpty()) {
            return fail("subscriptionHistory", "the history is empty")
        }
        return purchaseIds
    }

    /**
     * Steps run from 1 to Int.MAX_VALUE - 1: 0, negatives and Int.MAX_VALUE fail.
     */
    fun validateTutorial(step: Int): Int? =
        if (Validator.inInterval("tutorial", "The step argument value", step, 1, Int.MAX_VALUE - 1)) step else null

    fun notifyThatMethodExecutionWasCanceled(method: String) {
        Logger.error("The $method method execution was canceled")
    }

    private fun isId(method: String, argument: String, value: String?): Boolean {
        // null, "" and "   " fail, as does a 65-character value; exactly 64 characters passes.
        if (value.isNullOrBlank() || value.length > MAX_ID_LENGTH) {
            fail<Unit>(method, "$argument must have 1 to $MAX_ID_LENGTH characters")
            return false
        }
        return true
    }

    /**
     * Generic so that each rule can return fail(...) directly as the null of its own result type.
     */
    private fun <T> fail(method: String, reason: String): T? {
        Logger.error("In the $method method an error has occurred: $reason")
        return null
    }
}
