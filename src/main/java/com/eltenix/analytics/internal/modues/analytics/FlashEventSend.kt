/*
 * Sends a session flash event carrying the host's current session id, and skips it entirely when
 * the "al" key is excluded or no session id exists yet.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.internal.domain.events.SessionFlashEvent
import com.eltenix.analytics.internal.validator.Validator

internal class FlashEventSend(
    private val owner: AnalyticsHost
) : () -> Unit {

    override fun invoke() {
        if (Validator.isExcluded("al", null)) {
            return
        }
        val sessionId = owner.sessionInfo.sessionId
        if (sessionId != null) {
            owner.dispatcher.sendFlashEvent(SessionFlashEvent(sessionId))
        }
    }
}
