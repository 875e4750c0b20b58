/*
 * Takes the install referrer string and stores it as a ReferralEvent with every other field null.
 * It then flushes buffered events, and only after that marks the referrer as sent.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.internal.domain.events.ReferralEvent

internal class ReferrerResponseHandler(
    private val owner: AnalyticsHost
) : (String) -> Unit {

    override fun invoke(installReferrer: String) {
        owner.eventStorage.addEvent(ReferralEvent(null, null, installReferrer, null, null, null, null))
        owner.dispatcher.sendBufferedEvents()
        owner.refererState.setRefererSent(true)
    }
}
