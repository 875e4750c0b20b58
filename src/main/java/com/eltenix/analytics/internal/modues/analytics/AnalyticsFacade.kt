/*
 * Front door of the analytics module. Each public call is wrapped as a task and handed to
 * QueueManager.runIncoming. When the task runs, it reads the service set by initialize, then
 * either logs that the SDK is not initialized or validates and forwards its input. The service
 * field is the only state these tasks share, and each task reads it when it runs, not when the
 * call is made. Activity lifecycle callbacks reach the same service through LifecycleListener,
 * which queues start and stop of activity the same way.
 */
package com.eltenix.analytics.internal.modues.analytics

import android.app.Application
import android.content.Context
import com.eltenix.analytics.external.abtest.DTDRemoteConfigCollection
import com.eltenix.analytics.external.analytics.DTDReferralProperty
import com.eltenix.analytics.external.analytics.DTDSocialNetwork
import com.eltenix.analytics.external.analytics.DTDStartProgressionEventParameters
import com.eltenix.analytics.internal.domain.events.BoundedResources
import com.eltenix.analytics.internal.lifecycle.ActivityLifecycleTracker
import com.eltenix.analytics.internal.lifecycle.ILifecycle
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.queue.QueueManager
import com.eltenix.analytics.internal.validator.Validator
import com.eltenix.analytics.internal.validator.ValidatorRules

internal class AnalyticsFacade {

    /**
     * Handed to ActivityLifecycleTracker in initialize; as an inner class it reads this facade's
     * service field when its queued tasks run.
     */
    private val lifecycleListener = LifecycleListener()

    /**
     * Stays null until initialize runs. Most queued actions log through logNotInitialized while it
     * is null, but start and stop of activity and the lifecycle listener skip silently.
     */
    internal var service: AnalyticsService? = null

    /** The remote config that the game reads; the backend's answers fill it. */
    val remoteConfig = DTDRemoteConfigCollection()

    /**
     * Called by the game from its running activity: sets the service, which sends to the backend
     * at backendUrl, lets the app's activities tell it about foreground and background, and
     * starts the first session.
     */
    fun initialize(context: Context, backendUrl: String) {
        // Uses the application context, so the service and the lifecycle registration below hang
        // on the application rather than the passed-in activity; the cast requires that context to
        // be an Application.
        service = AnalyticsHost(context.applicationContext, backendUrl, remoteConfig)
        (context.applicationContext as Application)
            .registerActivityLifecycleCallbacks(ActivityLifecycleTracker(lifecycleListener))
        // Queued only after service is assigned, so the StartActivityAction it creates finds a
        // non-null service.
        startActivity()
    }

    fun setUserId(userId: String?) = QueueManager.runIncoming(SetUserIdAction(this, userId))

    fun replaceUserId(previousUserId: String?, userId: String?) =
        QueueManager.runIncoming(ReplaceUserIdAction(this, previousUserId, userId))

    fun setCurrentLevel(level: Int) = QueueManager.runIncoming(SetCurrentLevelAction(this, level))

    fun setTrackingAvailability(available: Boolean) =
        QueueManager.runIncoming(SetTrackingAvailabilityAction(this, available))

    fun socialNetworkConnect(network: DTDSocialNetwork) =
        QueueManager.runIncoming(SocialNetworkConnectAction(this, network))

    fun socialNetworkPost(network: DTDSocialNetwork, reason: String?) =
        QueueManager.runIncoming(SocialNetworkPostAction(this, network, reason))

    fun startProgressionEvent(eventName: String?, parameters: DTDStartProgressionEventParameters) =
        QueueManager.runIncoming(StartProgressionEventAction(this, parameters, eventName))

    fun subscriptionHistory(purchaseIds: List<String>?) =
        QueueManager.runIncoming(SubscriptionHistoryAction(this, purchaseIds))

    fun tutorial(step: Int) = QueueManager.runIncoming(TutorialAction(this, step))

    fun referrer(referrer: Map<DTDReferralProperty, String>) = QueueManager.runIncoming(ReferrerSubmit(this, referrer))

    fun startActivity() = QueueManager.runIncoming(StartActivityAction(this))

    fun stopActivity() = QueueManager.runIncoming(StopActivityAction(this))

    fun logVirtualCurrencyPayment(
        purchaseId: String,
        purchaseType: String,
        amount: Int,
        resources: Map<String, Int>
    ) {
        QueueManager.runIncoming {
            val service = this@AnalyticsFacade.service
            if (service == null) {
                logNotInitialized("virtualCurrencyPayment")
            } else {
                // Widens each resource count to Long and keeps the caller's key order; for example
                // {"gold"=5} becomes {"gold"=5L}, and an empty map yields empty BoundedResources.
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
                // A null validation result or an exclusion of this purchase id under "vp" drops
                // the payment. The amount sent is the caller's value widened to Long, while id,
                // type and resources come from the validated result.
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
     * Used by the queued actions whenever service is still null at the moment they run.
     */
    fun logNotInitialized(method: String) {
        Logger.error("In the $method method an error has occurred: The SDK is not initialized yet!", null)
    }

    private inner class LifecycleListener : ILifecycle {
        override fun onEnterForeground() {
            QueueManager.runIncoming {
                val service = service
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
