/*
 * Tests the public Moloco entry point against a local SdkServer: initialization, bid tokens, the
 * native ad factory methods and their request requirements, and a medium video native banner.
 * pointAtServer publishes the server address before each test, and stopServer clears it
 * afterwards, so each initialize reaches this server. initialize and idleUntil turn the callback
 * API into blocking calls by polling the main looper with real sleeps.
 */
package com.moloco.sdk.publisher

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import com.moloco.sdk.internal.services.init.InitManager
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements.Requirements.Asset
import com.moloco.sdk.publisher.init.MolocoInitParams
import com.moloco.sdk.server.SdkServer
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MolocoTest {
    private val server = SdkServer()
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    private val listener = RecordingAdListener(calls)

    @Before
    fun pointAtServer() {
        System.setProperty(InitManager.SERVER_PROPERTY, server.address())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(InitManager.SERVER_PROPERTY)
    }

    /**
     * Gives up after 5 seconds without failing; a caller's !! or assertion then fails instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Returns whatever status the callback delivered. If no callback arrives in time, status!!
     * throws.
     */
    private fun initialize(appKey: String): MolocoInitStatus {
        var status: MolocoInitStatus? = null
        val params = MolocoInitParams(RuntimeEnvironment.getApplication(), appKey, MediationInfo("LevelPlay"))
        Moloco.initialize(params) { status = it }
        idleUntil { status != null }
        return status!!
    }

    /**
     * The token is read right after the call without idling, so the callback has to run before
     * getBidToken returns; if it does not, token!! throws.
     */
    private fun bidToken(): String {
        var token: String? = null
        Moloco.getBidToken { bidToken, error ->
            assertNull(error)
            token = bidToken
        }
        return token!!
    }

    @Test
    fun bidTokenIsEmptyWhenTheServerTurnsBidTokensOff() {
        initialize("app-1")
        assertTrue(bidToken().isNotEmpty())

        // With tokens turned off on the server, a second initialize with the same key picks up the
        // change, and the token becomes empty rather than an error.
        server.setBidTokensOn(false)
        initialize("app-1")
        assertEquals("", bidToken())
    }

    @Test
    fun nativeAdsForMediationAskForTheirRequirementSetsAndLoadTheBidsAssets() {
        initialize("app-1")
        // A blank unit id yields null instead of an ad.
        assertNull(Moloco.createNativeAd(activity, " "))
        val ad = Moloco.createNativeAd(activity, "native-unit")!!
        val default = ad.nativeAdOrtbRequestRequirements.assets
        val withoutImage = Moloco.createNativeAdWithoutImage(activity, "native-unit")!!.nativeAdOrtbRequestRequirements.assets
        val withVideo = Moloco.createNativeAdWithVideo(activity, "native-unit")!!.nativeAdOrtbRequestRequirements.assets
        // A bid holding only a title asset still loads for the default native ad, and its title is
        // then read by id 4.
        ad.load(bidResponse("""{"native":{"assets":[{"id":4,"title":{"text":"Great game"}}]}}"""), listener)
        idleUntil { calls.isNotEmpty() }

        // Requirement assets are looked up by id: the default set asks for an image at 1 and no
        // video at 3, the set without image asks for neither, and the video set asks for a video
        // at 3 and no image.
        assertTrue(default[1] is Asset.Image && default[3] == null)
        assertTrue(withoutImage[1] == null && withoutImage[3] == null)
        assertTrue(withVideo[3] is Asset.Video && withVideo[1] == null)
        assertEquals(listOf("loaded"), calls)
        assertEquals("Great game", ad.assets!!.titles()[4]!!.value())
    }

    @Test
    fun mediumVideoNativeBannerShowsTheBidsVideo() {
        initialize("app-1")
        val banner = Moloco.createNativeMediumVideoBanner(activity, "video-unit")!!
        banner.adShowListener = listener
        // The banner is placed before the load, so shown follows loaded.
        activity.setContentView(banner)
        val vast = "<VAST><Ad><InLine><Creatives><Creative><Linear><MediaFiles><MediaFile>https://ad.example/video.mp4</MediaFile>" +
            "</MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>"
        // JsonPrimitive(vast) renders the VAST as a quoted and escaped JSON string, so the XML can
        // sit inside vasttag.
        banner.load(bidResponse("""{"native":{"assets":[{"id":4,"title":{"text":"Watch"}},{"id":0,"img":{"url":"header"}},
            {"id":8,"data":{"value":"Install"}},{"id":3,"video":{"vasttag":${JsonPrimitive(vast)}}}]}}"""), listener)
        idleUntil { calls.size == 2 }

        assertTrue(banner.nativeAdOrtbRequestRequirements.assets[3] is Asset.Video)
        assertEquals(listOf("loaded", "shown"), calls)
        assertEquals("https://ad.example/video.mp4", shadowOf(videoViewIn(banner)).videoURIString)
    }

    /**
     * Depth-first search that returns the first VideoView in child order, or null if there is
     * none.
     */
    private fun videoViewIn(view: View): VideoView? = when (view) {
        is VideoView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { videoViewIn(view.getChildAt(it)) }
        else -> null
    }
}
