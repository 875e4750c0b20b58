/*
 * Runs the analytics facade under Robolectric against a local AnalyticsBackend that records each
 * request and can be given exclusions and remote config for its answers. Tests wait for requests
 * by polling the backend's received list, or wait for a marker task to run on QueueManager's
 * incoming queue, before asserting. Each request's JSON has an events array whose objects the
 * tests compare by their code. After each test the backend is stopped and the install referrer
 * cleared.
 */
package com.eltenix.analytics.internal.modues.analytics

import android.app.Activity
import android.util.Base64
import com.android.installreferrer.api.InstallReferrerClient
import com.eltenix.analytics.external.abtest.DTDRemoteConfigSource
import com.eltenix.analytics.external.abtest.DTDRemoteConfigValue
import com.eltenix.analytics.internal.queue.QueueManager
import com.eltenix.backend.AnalyticsBackend
import com.github.luben.zstd.Zstd
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AnalyticsFacadeTest {
    private val backend = AnalyticsBackend()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup()
    private val facade = AnalyticsFacade()

    @After
    fun stopBackend() {
        backend.stop()
        InstallReferrerClient.setInstallReferrer(null)
    }

    /** Initializes and waits for the session's start to reach the backend (its answer sets the exclusions). */
    private fun initialize() {
        facade.initialize(activity.get(), backend.url())
        awaitRequests(1)
    }

    /**
     * Waits for the count and then asserts it exactly, so an extra request fails the test too.
     */
    private fun awaitRequests(count: Int) {
        awaitSize(backend.received(), count)
        assertEquals(count, backend.received().size)
    }

    /**
     * Re-reads the size every 20 ms, so the list must fill as requests arrive. A timeout after
     * 5000 ms returns silently and leaves the failure to the caller's assertion.
     */
    private fun awaitSize(list: List<*>, count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (list.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
    }

    /**
     * Waits at most 5 s for a marker task posted to the incoming queue to run. A timeout does not
     * fail by itself.
     */
    private fun drainQueue() {
        val done = CountDownLatch(1)
        QueueManager.runIncoming { done.countDown() }
        done.await(5, TimeUnit.SECONDS)
    }

    /**
     * For example, events [{"code":"lu"},{"code":"tr"}] gives ["lu","tr"].
     */
    private fun codes(request: AnalyticsBackend.Request): List<String> {
        val events = JSONObject(request.json).getJSONArray("events")
        return List(events.length()) { events.getJSONObject(it).getString("code") }
    }

    /**
     * True when any log line under the tag contains the text anywhere in its message.
     */
    private fun logged(text: String) = ShadowLog.getLogsForTag("Eltenix").any { text in it.msg }

    @Test
    fun validCallsReachTheBackendAsOneCompressedRequest() {
        initialize()
        // The first request, sent at initialization, holds only the session-start event "al".
        assertEquals(listOf("al"), codes(backend.received()[0]))
        facade.setUserId("player-1")
        facade.setCurrentLevel(2)
        facade.tutorial(1)
        facade.logVirtualCurrencyPayment("sword", "weapon", 1, mapOf("gold" to 5, "gems" to 2))
        facade.sendBufferedEvents()
        awaitRequests(2)
        val request = backend.received()[1]
        assertEquals(listOf("lu", "tr", "vp"), codes(request))
        // setUserId adds no event code of its own but shows up as a Base64 UserId header without
        // line breaks. The body is zstd-compressed, so it does not start with "{".
        assertEquals(Base64.encodeToString("player-1".toByteArray(), Base64.NO_WRAP), request.headers["UserId"])
        assertEquals("base64", request.headers["X-Id-Encoding"])
        assertEquals("application/zstd", request.contentType)
        assertTrue(!String(request.body).startsWith("{"))
    }

    @Test
    fun callBeforeInitializationLogsNotInitialized() {
        facade.tutorial(1)
        drainQueue()
        // A call before initialization throws nothing; the error appears in the log once the queue
        // has reached it.
        assertTrue(logged("In the tutorial method an error has occurred: The SDK is not initialized yet!"))
    }

    @Test
    fun invalidArgumentIsCancelledAndReported() {
        initialize()
        facade.setCurrentLevel(0)
        facade.setUserId(null)
        facade.tutorial(1)
        facade.sendBufferedEvents()
        awaitRequests(2)
        // Level 0 and a null user id are each cancelled with a log line, so only the tutorial
        // event "tr" is sent.
        assertEquals(listOf("tr"), codes(backend.received()[1]))
        assertTrue(logged("The level argument value 0 is out of"))
        assertTrue(logged("The SetCurrentLevel method execution was canceled"))
        assertTrue(logged("The SetUserId method execution was canceled"))
    }

    @Test
    fun excludedCodeIsDropped() {
        // Here the empty list for "tr" drops every tutorial event, and the list for "sc" drops
        // only the "facebook" connect. That leaves the "forum" connect and the level event, in
        // call order.
        backend.setExclusions("""{"tr": [], "sc": ["facebook"]}""")
        initialize()
        facade.tutorial(1)
        facade.socialNetworkConnect(com.eltenix.analytics.external.analytics.DTDSocialNetwork("facebook"))
        facade.socialNetworkConnect(com.eltenix.analytics.external.analytics.DTDSocialNetwork("forum"))
        facade.setCurrentLevel(2)
        facade.sendBufferedEvents()
        awaitRequests(2)
        assertEquals(listOf("sc", "lu"), codes(backend.received()[1]))
    }

    @Test
    fun goingToTheBackgroundSendsTheBufferedEvents() {
        initialize()
        facade.tutorial(1)
        // Stopping the activity sends the buffered event with no sendBufferedEvents call.
        activity.pause().stop()
        awaitRequests(2)
        assertEquals(listOf("tr"), codes(backend.received()[1]))
    }

    @Test
    fun eventsThatABackendTakesWithAnAnswerThatIsNotJsonAreNotSentAgain() {
        // A CopyOnWriteArrayList because the server's handler thread appends while the test thread
        // reads. Port 0 lets the system pick a free port.
        val bodies = CopyOnWriteArrayList<ByteArray>()
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            bodies += exchange.requestBody.readAllBytes()
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("OK".toByteArray()) }
        }
        server.start()
        try {
            facade.initialize(activity.get(), "http://127.0.0.1:${server.address.port}/events")
            // The bodies are the initialization request, then one per loop pass. Index 2 is the
            // second pass's request, and it holds a single "tr", so the first pass's event was not
            // sent again.
            for (count in 2..3) {
                facade.tutorial(1)
                facade.sendBufferedEvents()
                awaitSize(bodies, count)
            }
            val last = AnalyticsBackend.Request()
            // getFrameContentSize reads the decompressed size from the zstd frame header, which
            // Zstd.decompress needs as its output size.
            last.json = String(Zstd.decompress(bodies[2], Zstd.getFrameContentSize(bodies[2]).toInt()))
            assertEquals(listOf("tr"), codes(last))
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun backendConfigValuesReachTheRemoteConfig() {
        backend.setConfig("""{"bonus": "5", "mode": "hard"}""")
        initialize()
        // The queue is drained so the backend's answer has been applied before the config is read.
        drainQueue()
        assertEquals(DTDRemoteConfigValue("5", DTDRemoteConfigSource.Backend), facade.remoteConfig["bonus"])
        backend.setConfig("""{"bonus": "7"}""")
        facade.tutorial(1)
        facade.sendBufferedEvents()
        awaitRequests(2)
        drainQueue()
        assertEquals(DTDRemoteConfigValue("7", DTDRemoteConfigSource.Backend), facade.remoteConfig["bonus"])
        // The second answer names only "bonus", and "mode" falls back to an empty value, so the
        // config follows the latest answer rather than merging answers.
        assertEquals(DTDRemoteConfigValue("", DTDRemoteConfigSource.Empty), facade.remoteConfig["mode"])
    }

    @Test
    fun installReferrerIsSentOnceNotAgainOnTheNextSession() {
        InstallReferrerClient.setInstallReferrer("utm_source=store")
        facade.initialize(activity.get(), backend.url())
        awaitRequests(2)
        val host = facade.service as AnalyticsHost
        // Clearing the session id from within the incoming queue lets startActivity open a new
        // session, which sends its own "al".
        QueueManager.runIncoming { host.sessionInfo.sessionId = null }
        facade.startActivity()
        awaitRequests(3)
        drainQueue()
        val events = backend.received().flatMap { request ->
            JSONObject(request.json).getJSONArray("events").let { List(it.length(), it::getJSONObject) }
        }
        // Across both sessions there are two session starts but one "rf", so the referrer is not
        // sent again.
        assertEquals(listOf("al", "al", "rf"), events.map { it.getString("code") }.sorted())
        assertEquals("utm_source=store", events.single { it.getString("code") == "rf" }.getString("source"))
    }
}
