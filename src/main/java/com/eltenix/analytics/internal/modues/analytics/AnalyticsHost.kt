package com.eltenix.analytics.internal.modues.analytics

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.eltenix.analytics.external.abtest.DTDRemoteConfigCollection
import com.eltenix.analytics.external.analytics.DTDReferralProperty
import com.eltenix.analytics.external.analytics.DTDSocialNetwork
import com.eltenix.analytics.external.analytics.DTDStartProgressionEventParameters
import com.eltenix.analytics.internal.backend.EventsDispatcher
import com.eltenix.analytics.internal.backend.Identifiers
import com.eltenix.analytics.internal.core.Core
import com.eltenix.analytics.internal.dataCompression.ZstdDataCompressor
import com.eltenix.analytics.internal.domain.events.BoundedResources
import com.eltenix.analytics.internal.domain.events.Event
import com.eltenix.analytics.internal.domain.events.ReferralEvent
import com.eltenix.analytics.internal.queue.QueueManager
import com.eltenix.analytics.internal.storage.EventStorage
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import com.eltenix.analytics.internal.backend.repository.contentBuilder.HeadersContentBuilder

/**
 * The analytics service: each call's event goes to the event storage, whose events the dispatcher
 * sends to the backend at backendUrl. While the app is in the foreground a session runs, the
 * buffered events are sent every minute and the currency spent is accrued; in the background the
 * buffer is flushed. Its methods run on the incoming queue; its timers move their work there.
 * The backend's config values go to remoteConfig. Until the install referrer is sent, each new
 * session asks the store for it.
 */
internal class AnalyticsHost(
    private val context: Context,
    backendUrl: String,
    remoteConfig: DTDRemoteConfigCollection
) : AnalyticsService {
    val core = Core()
    val sessionInfo = SessionInfo()
    val refererState = RefererState()
    val eventStorage = EventStorage(EVENTS_TO_SEND, EnoughEventsDispatch(this))

    @Volatile
    private var identifiers = Identifiers(deviceId(context))

    @Volatile
    private var trackingAvailable = true
    private var level: Int? = null
    private val accruedCurrency = LinkedHashMap<String, Long>()
    private val timer = Executors.newSingleThreadScheduledExecutor {
        Thread(it, "eltenix-timer").apply { isDaemon = true }
    }
    private var accrual: ScheduledFuture<*>? = null
    private var forwarding: ScheduledFuture<*>? = null

    val dispatcher = EventsDispatcher(
        backendUrl,
        HeadersContentBuilder(ZstdDataCompressor()),
        eventStorage,
        { identifiers },
        { trackingAvailable },
        remoteConfig
    )

    /** A new session starts on the first foreground and after a long enough background. */
    override fun startActivity() {
        val now = System.currentTimeMillis()
        val lastBackground = core.activityService.lastBackgroundTime
        if (sessionInfo.sessionId == null || lastBackground != null && now - lastBackground > SESSION_TIMEOUT_MS) {
            sessionInfo.sessionId = now
            timer.execute(SessionStartDispatch(this))
            if (!refererState.isSent) {
                requestReferrer()
            }
        }
        setAccrualEnabled(true)
        forwarding?.cancel(false)
        forwarding = timer.scheduleAtFixedRate(
            { ForwardIncomingAction(this)() }, SEND_PERIOD_MS, SEND_PERIOD_MS, TimeUnit.MILLISECONDS
        )
    }

    /** The store's answer moves to the incoming queue; with no referrer, nothing is sent. */
    private fun requestReferrer() {
        val client = InstallReferrerClient.newBuilder(context).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerResponse.OK) {
                    try {
                        val referrer = client.installReferrer.installReferrer
                        QueueManager.runIncoming { ReferrerResponseHandler(this@AnalyticsHost)(referrer) }
                    } catch (e: RemoteException) {
                        // nothing is sent, so the next session asks again
                    }
                }
                client.endConnection()
            }

            // The referrer is not marked sent, so the next session asks again.
            override fun onInstallReferrerServiceDisconnected() {}
        })
    }

    override fun stopActivity() {
        forwarding?.cancel(false)
        forwarding = null
        UpdateLastBackgroundDispatch(this)()
        BufferedEventsFlushDispatch(this)()
    }

    override fun sendBufferedEvents() {
        dispatcher.sendBufferedEvents()
    }

    /** Turning accrual off accrues what is pending first, so none of it is lost. */
    fun setAccrualEnabled(enabled: Boolean) {
        if (enabled && accrual == null) {
            accrual = timer.scheduleAtFixedRate(
                { CurrencyAccrualDispatch(this)() }, ACCRUAL_PERIOD_MS, ACCRUAL_PERIOD_MS, TimeUnit.MILLISECONDS
            )
        } else if (!enabled && accrual != null) {
            accrual?.cancel(false)
            accrual = null
            accrueCurrency()
        }
    }

    /** Stores the currency spent since the last accrual, summed by currency, as one event. */
    fun accrueCurrency() {
        if (accruedCurrency.isNotEmpty()) {
            store(Event("ca", mapOf("currencies" to LinkedHashMap(accruedCurrency))))
            accruedCurrency.clear()
        }
    }

    override fun logVirtualCurrencyPayment(
        purchaseId: String,
        purchaseType: String,
        amount: Long,
        resources: BoundedResources
    ) {
        store(
            Event(
                "vp",
                mapOf(
                    "purchaseId" to purchaseId,
                    "purchaseType" to purchaseType,
                    "amount" to amount,
                    "resources" to resources.resources
                )
            )
        )
        for ((currency, spent) in resources.resources) {
            accruedCurrency[currency] = (accruedCurrency[currency] ?: 0L) + spent
        }
    }

    override fun sendReferrer(referrer: Map<DTDReferralProperty, String>) {
        store(
            ReferralEvent(
                referrer[DTDReferralProperty.Publisher],
                referrer[DTDReferralProperty.SubPublisher],
                referrer[DTDReferralProperty.Source],
                referrer[DTDReferralProperty.Campaign],
                referrer[DTDReferralProperty.SubCampaign],
                referrer[DTDReferralProperty.Content],
                referrer[DTDReferralProperty.Term]
            )
        )
    }

    override fun replaceUserId(previousUserId: String, userId: String) {
        identifiers = identifiers.copy(previousUserId = previousUserId, userId = userId)
    }

    override fun setUserId(userId: String) {
        identifiers = identifiers.copy(userId = userId)
    }

    override fun setCurrentLevel(level: Int) {
        this.level = level
        store(Event("lu", mapOf("level" to level)))
    }

    /** With tracking off, the buffered events are dropped and nothing is stored or sent. */
    override fun setTrackingAvailability(available: Boolean) {
        trackingAvailable = available
        if (!available) {
            eventStorage.clear()
        }
    }

    override fun socialNetworkConnect(network: DTDSocialNetwork) {
        store(Event("sc", mapOf("network" to network.value)))
    }

    override fun socialNetworkPost(post: Pair<DTDSocialNetwork, String>) {
        store(Event("sp", mapOf("network" to post.first.value, "reason" to post.second)))
    }

    override fun startProgressionEvent(progressionId: String?, parameters: DTDStartProgressionEventParameters) {
        store(
            Event(
                "pe",
                mapOf("name" to progressionId, "difficulty" to parameters.difficulty, "source" to parameters.source)
            )
        )
    }

    override fun subscriptionHistory(purchaseIds: List<String>) {
        store(Event("sbsr", mapOf("purchaseIds" to purchaseIds)))
    }

    override fun tutorial(step: Int) {
        store(Event("tr", mapOf("step" to step)))
    }

    /** Each event carries the current session and level. */
    private fun store(event: Event) {
        if (trackingAvailable) {
            event.fields["sessionId"] = sessionInfo.sessionId
            event.fields["level"] = level
            eventStorage.addEvent(event)
        }
    }

    private companion object {
        const val EVENTS_TO_SEND = 100
        const val SEND_PERIOD_MS = 60_000L
        const val ACCRUAL_PERIOD_MS = 60_000L
        const val SESSION_TIMEOUT_MS = 5 * 60_000L

        /** A random id kept in the app's preferences, the same on every start. */
        fun deviceId(context: Context): String {
            val preferences = context.getSharedPreferences("eltenix_analytics", Context.MODE_PRIVATE)
            return preferences.getString("deviceId", null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString("deviceId", it).apply() }
        }
    }
}
