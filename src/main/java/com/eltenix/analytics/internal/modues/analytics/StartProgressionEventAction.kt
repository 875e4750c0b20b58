/*
 * Queued task behind startProgressionEvent. Validation receives parameters.clone() rather than the
 * stored parameters field, and the validated result goes to the service together with the
 * progression id. The "pe" exclusion check and the service both get progressionId exactly as
 * passed in, not a validated value. A null validation result or an exclusion drops the event with
 * no cancel notice.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.external.analytics.DTDStartProgressionEventParameters
import com.eltenix.analytics.internal.validator.Validator
import com.eltenix.analytics.internal.validator.ValidatorRules

internal class StartProgressionEventAction(
    private val owner: AnalyticsFacade,
    private val parameters: DTDStartProgressionEventParameters,
    private val progressionId: String?
) : () -> Unit {

    override fun invoke() {
        val service = owner.service
        if (service == null) {
            owner.logNotInitialized("startProgressionEvent")
        } else {
            val parameters = parameters.clone()
            val validatedProgressionEvent = ValidatorRules.validateStartProgressionEvent(
                progressionId,
                parameters
            )
            if (validatedProgressionEvent != null && !Validator.isExcluded("pe", progressionId)) {
                service.startProgressionEvent(
                    progressionId,
                    validatedProgressionEvent
                )
            }
        }
    }
}
