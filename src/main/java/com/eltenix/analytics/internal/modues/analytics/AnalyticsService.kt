/*
 * AnalyticsHost implements these calls. Most store one event; startActivity and stopActivity drive
 * the session and timers, and sendBufferedEvents posts the buffer. setUserId, replaceUserId and
 * setTrackingAvailability change state without storing an event.
 */
package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.external.analytics.DTDReferralProperty
import com.eltenix.analytics.external.analytics.DTDSocialNetwork
import com.eltenix.analytics.external.analytics.DTDStartProgressionEventParameters
import com.eltenix.analytics.internal.domain.events.BoundedResources

/** What the facade's validated calls do, run on the incoming queue. */
internal interface AnalyticsService {
    /**
     * Besides its own event, each resource amount is added to the currency total that the accrual
     * later stores.
     */
    fun logVirtualCurrencyPayment(purchaseId: String, purchaseType: String, amount: Long, resources: BoundedResources)
    fun sendBufferedEvents()
    fun startActivity()
    fun stopActivity()
    fun sendReferrer(referrer: Map<DTDReferralProperty, String>)
    fun replaceUserId(previousUserId: String, userId: String)
    fun setCurrentLevel(level: Int)
    fun setTrackingAvailability(available: Boolean)
    fun setUserId(userId: String)
    fun socialNetworkConnect(network: DTDSocialNetwork)
    fun socialNetworkPost(post: Pair<DTDSocialNetwork, String>)
    /**
     * progressionId may be null in the type, though validation rejects a null one.
     */
    fun startProgressionEvent(progressionId: String?, parameters: DTDStartProgressionEventParameters)
    fun subscriptionHistory(purchaseIds: List<String>)
    fun tutorial(step: Int)
}
