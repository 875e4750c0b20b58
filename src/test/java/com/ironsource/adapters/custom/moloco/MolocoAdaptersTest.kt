/*
 * Exercises the MolocoCustom adapters against a local SdkServer, whose address is published
 * through a system property before anything initializes. Loads go to that server and complete on
 * other threads, so waitFor polls in real time and drains the main looper until enough host
 * callbacks have arrived. Tests run in name order, so the test whose name starts with "a" sees the
 * failing init first. Later tests still call init so that they get their initSuccess entry. Shown
 * full-screen ads appear as dialogs, and closeAd clicks their close button.
 */
package com.ironsource.adapters.custom.moloco

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.ironsource.adapters.custom.HostListener
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.ironsource.mediationsdk.model.NetworkSettings
import com.moloco.sdk.internal.services.init.InitManager
import com.moloco.sdk.server.SdkServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The init test runs first: a successful init holds for the whole process. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class MolocoAdaptersTest {
    /**
     * The property is set while the fields initialize, before the test method runs, so any init
     * inside a test reads this server's address; stopServer clears it after each test.
     */
    private val server = SdkServer().also { System.setProperty(InitManager.SERVER_PROPERTY, it.address()) }
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val host = HostListener()
    private val adapter = MolocoCustomAdapter()
    private val settings = NetworkSettings(adapter)
    /**
     * A minimal bid response: one seat with one bid whose adm is plain HTML. Tests register it
     * under an ad unit id with setBidResponse.
     */
    private val markup = """{"seatbid":[{"bid":[{"adm":"<p>Play now</p>","price":1.0}]}]}"""

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(InitManager.SERVER_PROPERTY)
    }

    /**
     * Real sleeps are needed because the server answers on other threads. The loop gives up after
     * 5 seconds without failing, leaving the assertions to fail on a short list. The final idle
     * runs callbacks posted during the last sleep.
     */
    private fun waitFor(calls: Int) {
        val end = System.currentTimeMillis() + 5000
        while (host.calls.size < calls && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun init() {
        adapter.init(AdData(mapOf("appKey" to "app")), activity, host)
        // Counts relative to the current list, so it also works after the failed init in the first
        // test.
        waitFor(host.calls.size + 1)
    }

    private fun adData(adUnitId: String) = AdData(mapOf("adUnitId" to adUnitId))

    private fun closeAd() {
        // The latest dialog is the shown ad. Clicking its close button and draining the looper
        // delivers the closed callback.
        ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.closeButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aInitFailsWith1002ThenSucceedsOnceForTheProcess() {
        // An empty appKey fails with 1002. After a success, a later init reports success again
        // even with the server stopped.
        adapter.init(AdData(mapOf("appKey" to "")), activity, host)
        waitFor(1)
        init()
        server.stop()
        // No wait follows this init, so its success entry is recorded within the call, with no
        // server round trip.
        adapter.init(AdData(mapOf("appKey" to "app")), activity, host)
        assertEquals(listOf("initFailed 1002", "initSuccess", "initSuccess"), host.calls)
    }

    @Test
    fun bannerHandsTheHostAViewWithLayoutParamsThatOpensWhenPlaced() {
        init()
        server.setBidResponse("banner-unit", markup)
        val banner = MolocoCustomBanner(settings)
        banner.loadAd(adData("banner-unit"), activity, ISBannerSize(), host.bannerListener)
        waitFor(2)
        // The test places the banner itself; opened follows this placement, and a click on the
        // banner's first child records clicked.
        activity.addContentView(host.banner, ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        (host.banner as ViewGroup).getChildAt(0).performClick()
        banner.destroyAd(adData("banner-unit"))

        // The expected size is 320x50 dp converted with the device density and truncated to int.
        val density = activity.resources.displayMetrics.density
        assertEquals(
            listOf("initSuccess", "loadSuccess ${(320 * density).toInt()}x${(50 * density).toInt()}", "opened", "clicked"),
            host.calls
        )
    }

    @Test
    fun badOrEmptyBidResponsesFailWithTheMappedErrorType() {
        init()
        server.setBidResponse("bad-unit", """{"seatbid":[""")
        server.setBidResponse("empty-unit", """{"seatbid":[]}""")
        val interstitial = MolocoCustomInterstitial(settings)
        interstitial.loadAd(adData("bad-unit"), activity, host)
        waitFor(2)
        interstitial.loadAd(adData("empty-unit"), activity, host)
        waitFor(3)

        // The bad response's message varies, so only the type and the 2002 prefix are checked; the
        // entry itself is the assertion's message on failure.
        assertTrue(host.calls[1], host.calls[1].startsWith("loadFailed ADAPTER_ERROR_TYPE_INTERNAL 2002 "))
        // An empty seatbid array is a no fill with code 2001, not an internal error.
        assertEquals("loadFailed ADAPTER_ERROR_TYPE_NO_FILL 2001 The bid response holds no bid", host.calls[2])
        assertFalse(interstitial.isAdAvailable(adData("empty-unit")))
    }

    @Test
    fun interstitialIsAvailableFromItsLoadUntilItIsShown() {
        init()
        server.setBidResponse("interstitial-unit", markup)
        val interstitial = MolocoCustomInterstitial(settings)
        val adData = adData("interstitial-unit")
        // Availability is false before the load, true after loadSuccess, and false as soon as the
        // show starts, before the close.
        assertFalse(interstitial.isAdAvailable(adData))
        interstitial.loadAd(adData, activity, host)
        waitFor(2)
        assertTrue(interstitial.isAdAvailable(adData))
        interstitial.showAd(adData, host)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(interstitial.isAdAvailable(adData))
        closeAd()

        assertEquals(listOf("initSuccess", "loadSuccess", "opened", "showSuccess", "closed"), host.calls)
    }

    @Test
    fun rewardedAdShownToTheEndRewards() {
        init()
        server.setBidResponse("rewarded-unit", markup)
        val rewarded = MolocoCustomRewardedVideo(settings)
        rewarded.loadAd(adData("rewarded-unit"), activity, host)
        waitFor(2)
        rewarded.showAd(adData("rewarded-unit"), host)
        // Two virtual seconds let the ad run to its end, so rewarded is recorded before closeAd
        // produces closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        closeAd()

        assertEquals(listOf("initSuccess", "loadSuccess", "opened", "showSuccess", "rewarded", "closed"), host.calls)
    }
}
