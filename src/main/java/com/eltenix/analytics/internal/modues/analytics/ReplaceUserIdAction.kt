/*
 * Queued task behind replaceUserId. It validates the previous and new ids together and passes the
 * validated pair to the service. When validation returns null, it reports the call as cancelled
 * instead, and no exclusion check applies here.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.internal.validator.ValidatorRules

internal class ReplaceUserIdAction(
    private val owner: AnalyticsFacade,
    private val previousUserId: String?,
    private val newUserId: String?
) : () -> Unit {

    override fun invoke() {
        val service = owner.service
        if (service == null) {
            owner.logNotInitialized("replaceUserId")
        } else {
            val validatedUserIds = ValidatorRules.validateReplaceUserId(
                "replaceUserId",
                previousUserId,
                newUserId
            )
            if (validatedUserIds != null) {
                service.replaceUserId(
                    validatedUserIds.previousUserId,
                    validatedUserIds.userId
                )
            } else {
                ValidatorRules.notifyThatMethodExecutionWasCanceled("replaceUserId")
            }
        }
    }
}
