/*
 * Queued task behind tutorial. It validates the step, then checks the validated step, not the raw
 * one, against the "tr" exclusion before sending it to the service. Rejected or excluded steps are
 * dropped silently.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.internal.validator.Validator
import com.eltenix.analytics.internal.validator.ValidatorRules

internal class TutorialAction(
    private val owner: AnalyticsFacade,
    private val tutorialStep: Int
) : () -> Unit {

    override fun invoke() {
        val service = owner.service
        if (service == null) {
            owner.logNotInitialized("tutorial")
        } else {
            val validatedStep = ValidatorRules.validateTutorial(tutorialStep)
            if (validatedStep != null && !Validator.isExcluded("tr", validatedStep)) {
                service.tutorial(validatedStep)
            }
        }
    }
}
