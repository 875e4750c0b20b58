/*
 * Queued task behind setCurrentLevel. With a service present, it forwards the level only when
 * Validator.inInterval accepts it against bounds 1 and Int.MAX_VALUE - 1, and otherwise reports
 * the call as cancelled.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.internal.validator.Validator
import com.eltenix.analytics.internal.validator.ValidatorRules

internal class SetCurrentLevelAction(
    private val owner: AnalyticsFacade,
    private val level: Int
) : () -> Unit {

    override fun invoke() {
        val service = owner.service
        if (service == null) {
            owner.logNotInitialized("setCurrentLevel")
        } else if (Validator.inInterval(
                "SetCurrentLevel",
                "The level argument value",
                level,
                1,
                Int.MAX_VALUE - 1
            )
        ) {
            service.setCurrentLevel(level)
        } else {
            ValidatorRules.notifyThatMethodExecutionWasCanceled("SetCurrentLevel")
        }
    }
}
