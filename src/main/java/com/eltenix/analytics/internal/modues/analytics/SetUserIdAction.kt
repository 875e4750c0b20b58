/*
 * Queued task behind setUserId. It validates the id, passes the validated value to the service,
 * and reports the call as cancelled when validation returns null. A missing service is logged
 * under the name "SetUserId".
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.internal.validator.ValidatorRules

internal class SetUserIdAction(
    private val owner: AnalyticsFacade,
    private val userId: String?
) : () -> Unit {

    override fun invoke() {
        val service = owner.service
        if (service == null) {
            owner.logNotInitialized("SetUserId")
        } else {
            val validatedUserId = ValidatorRules.validateUserId("SetUserId", userId)
            if (validatedUserId != null) {
                service.setUserId(validatedUserId)
            } else {
                ValidatorRules.notifyThatMethodExecutionWasCanceled("SetUserId")
            }
        }
    }
}
