/*
 * Queued task behind setTrackingAvailability: forwards the flag to the service unchanged, with no
 * validation or exclusion check, or logs while no service exists.
 */
package com.eltenix.analytics.internal.modues.analytics

internal class SetTrackingAvailabilityAction(
    private val owner: AnalyticsFacade,
    private val available: Boolean
) : () -> Unit {

    override fun invoke() {
        val service = owner.service
        if (service == null) {
            owner.logNotInitialized("setTrackingAvailability")
        } else {
            service.setTrackingAvailability(available)
        }
    }
}
