package com.eltenix.analytics.internal.modues.analytics

import com.eltenix.analytics.internal.domain.events.BoundedResources
import com.eltenix.analytics.internal.lifecycle.ILifecycle
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.queue.QueueManager
import com.eltenix.analytics.internal.validator.Validator
import com.eltenix.analytics.internal.validator.ValidatorRules

/**
 * Entry point that hands each public call to the incoming queue, so the caller's thread never
 * touches the service directly.
 */
internal class AnalyticsFacade {

    /**
     * Kept as an inner class so its callbacks read the current service field, not one captured
     * when the listener was created.
     */
    private val lifecycleListener = LifecycleListener()

    /**
     * Stays null until the SDK is initialized; every queued action checks it and logs instead of
     * acting while it is null.
     */
    internal var service: AnalyticsService? = null

    fun logVirtualCurrencyPayment(
        purchaseId: String,
        purchaseType: String,
        amount: Int,
        resources: Map<String, Int>
    ) {
        // Validation and dispatch run on the incoming queue, so the service is read when the task
        // runs, not when the call is made.
        QueueManager.runIncoming {
            // Copied to a local so the null check and the later call use the same instance, even
            // if the field is reassigned.
            val service = this@AnalyticsFacade.service
            val purchaseId = purchaseId
            val purchaseType = purchaseType
            val resources = resources
            if (service == null) {
                logNotInitialized("virtualCurrencyPayment")
            } else {
                // Widens each resource count from Int to Long for BoundedResources; LinkedHashMap
                // keeps the caller's key order, e.g. {"gold"=5,"gems"=2} stays in that order.
                val boundedResources = LinkedHashMap<String, Long>()
                for ((key, value) in resources) {
                    boundedResources[key] = value.toLong()
                }
                val validatedPayment = ValidatorRules.validateVirtualCurrencyPayment(
                    purchaseId,
                    purchaseType,
                    amount.toLong(),
                    BoundedResources(boundedResources.toMap())
                )
                // A null result means validation rejected the payment; an exclusion for "vp" on
                // this purchaseId also drops the event without logging.
                if (validatedPayment != null && !Validator.isExcluded("vp", purchaseId)) {
                    service.logVirtualCurrencyPayment(
                        validatedPayment.purchaseId,
                        validatedPayment.purchaseType,
                        amount.toLong(),
                        validatedPayment.boundedResources
                    )
                }
            }
        }
    }

    fun sendBufferedEvents() {
        QueueManager.runIncoming {
            val service = service
            if (service == null) {
                logNotInitialized("sendBufferedEvents")
            } else service.sendBufferedEvents()
        }
    }

    /**
     * Shared by the queued actions so every call made before initialization reports the same error
     * text.
     */
    fun logNotInitialized(method: String) {
        Logger.error("In the $method method an error has occurred: The SDK is not initialized yet!", null)
    }

    private inner class LifecycleListener : ILifecycle {
        override fun onEnterForeground() {
            QueueManager.runIncoming {
                val service = service
                // Lifecycle changes before initialization are ignored silently, unlike public
                // calls, which log an error.
                if (service != null) {
                    service.startActivity()
                }
            }
        }

        override fun onEnterBackground() {
            QueueManager.runIncoming {
                val service = service
                if (service != null) {
                    service.stopActivity()
                }
            }
        }
    }
}
