/*
 * Tests native banner views and the medium video view provider under Robolectric. nativeBanner
 * builds a NativeBannerView from a view provider, a link handler and the requirements set without
 * image. load takes a bid response, and RecordingAdListener writes load, show, click and failure
 * callbacks into calls as strings. waitForCalls drains the main looper with real sleeps until
 * enough calls arrive, and the tests then inspect the built view tree with find.
 */
package com.moloco.sdk.internal.publisher.nativead

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import android.widget.VideoView
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeMediumVideoAdViewProvider
import com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeSmallAdViewProvider
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.publisher.RecordingAdListener
import com.moloco.sdk.publisher.bidResponse
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.createExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssets
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NativeAdTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = CustomUserEventBuilderService()
    private val calls = mutableListOf<String>()
    private val listener = RecordingAdListener(calls)

    /**
     * The small layout is the default provider; the unit id, the true flag and the requirements
     * are passed as they stand.
     */
    private fun nativeBanner(viewProvider: NativeAdViewProvider = NativeSmallAdViewProvider()): NativeBannerView = NativeBannerView(
        activity, AppLifecycleTrackerService(), events, "native-unit", true,
        NativeBannerView.NativeParams(viewProvider, createExternalLinkHandler(activity), NativeAdRequirements.getRequirementsWithoutImage())
    )

    /**
     * Unlike the adapter tests' helper, this one has no final idle after the loop, so work posted
     * after the count is reached may still be pending. After 5 seconds it returns without failing.
     */
    private fun waitForCalls(count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (calls.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first, each parent's matches before its children's, in child index order, so the list
     * follows the layout's order. Subclasses match too.
     */
    private fun <T : View> ViewGroup.find(type: Class<T>): List<T> = (0 until childCount).flatMap {
        val child = getChildAt(it)
        (if (type.isInstance(child)) listOf(type.cast(child)!!) else emptyList()) +
            (if (child is ViewGroup) child.find(type) else emptyList())
    }

    /**
     * Each asset is tagged by id. The tests show id 4's text as the title, id 7's "3.8" as the
     * rating and id 8's "Install" as the button. link.url is the address the button opens.
     */
    private val adm = """{"native":{"link":{"url":"https://ad.example/go"},"assets":[
        {"id":4,"title":{"text":"Great game"}},{"id":5,"data":{"value":"Play it now"}},{"id":7,"data":{"value":"3.8"}},
        {"id":0,"img":{"url":"https://ad.example/header.png"}},{"id":8,"data":{"value":"Install"}}]}}"""

    @Test
    fun nativeMarkupFillsTheSmallViewAndItsCtaOpensTheLink() {
        val banner = nativeBanner()
        banner.adShowListener = listener
        banner.load(bidResponse(adm), listener)
        waitForCalls(1)
        // The view is placed after loaded; shown follows, and the click goes to the single Button.
        activity.setContentView(banner)
        banner.find(Button::class.java).single().performClick()

        val texts = banner.find(TextView::class.java).map { it.text.toString() }
        // Button is a TextView, so the button's "Install" appears in the TextView list after the
        // title and the body text.
        assertEquals(listOf("Great game", "Play it now", "Install"), texts)
        assertEquals(3.8f, banner.find(RatingBar::class.java).single().rating, 0f)
        assertEquals(listOf("loaded", "shown", "clicked"), calls)
        // The click starts an activity for the native link's url, and the shadow activity records
        // it.
        assertEquals("https://ad.example/go", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun reloadingAShownBannerReportsTheNewAdsShow() {
        val banner = nativeBanner()
        banner.adShowListener = listener
        // Here the banner is placed before the load, so shown follows each load without further
        // placement. The second load on the same view records a second loaded and shown.
        activity.setContentView(banner)
        banner.load(bidResponse(adm), listener)
        waitForCalls(2)
        banner.load(bidResponse(adm), listener)
        waitForCalls(4)

        assertEquals(listOf("loaded", "shown", "loaded", "shown"), calls)
    }

    @Test
    fun vastMediaFileReachesTheVideoViewAndItsCompletionIsReported() {
        val vast = """<VAST version="3.0"><Ad><InLine><Creatives><Creative><Linear><MediaFiles>
            <MediaFile type="video/mp4"><![CDATA[https://ad.example/video.mp4]]></MediaFile>
            </MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>"""
        // The assets are built directly and skip bid parsing, so only the provider's view creation
        // and video handling run.
        val assets = NativeAssets(
            titles = mapOf(4 to NativeAssets.Text(4, "Watch", null)),
            texts = mapOf(8 to NativeAssets.Text(8, "Install", null)),
            headers = mapOf(0 to NativeAssets.Text(0, "https://ad.example/header.png", null)),
            videos = mapOf(3 to NativeAssets.Video(3, vast, null)),
            link = null, privacy = null
        )
        val completions = mutableListOf<Boolean>()
        // completions collects what the completion callback receives, and the error callback
        // writes into calls.
        val view = NativeMediumVideoAdViewProvider(ExternalLinkHandler { true }).createNativeAdView(
            activity, events, assets, {}, { completions += it }, false, {}, { calls += "error $it" }
        ) as ViewGroup
        val video = view.find(VideoView::class.java).single()
        // Firing the shadow's completion listener stands in for playback reaching its end; the
        // idle then delivers the reported flag, true.
        shadowOf(video).onCompletionListener.onCompletion(null)
        shadowOf(Looper.getMainLooper()).idle()

        // The URL comes from the CDATA inside the VAST's MediaFile element.
        assertEquals("https://ad.example/video.mp4", shadowOf(video).videoURIString)
        assertEquals(listOf(true), completions)
    }

    @Test
    fun badMarkupsAndAVastWithoutMediaFileReportOnlyAFailure() {
        // HTML markup is not native JSON, so the load fails with AD_BID_PARSE_ERROR.
        nativeBanner().load(bidResponse("<html>not a native ad</html>"), listener)
        waitForCalls(1)
        val videoBanner = nativeBanner(NativeMediumVideoAdViewProvider(ExternalLinkHandler { true }))
        videoBanner.adShowListener = listener
        activity.setContentView(videoBanner)
        // A VAST with no MediaFile also fails as a parse error, with no loaded or shown entry,
        // even though the view is already placed.
        videoBanner.load(bidResponse("""{"native":{"assets":[{"id":4,"title":{"text":"Watch"}},
            {"id":0,"img":{"url":"header"}},{"id":8,"data":{"value":"Install"}},{"id":3,"video":{"vasttag":"<VAST/>"}}]}}"""), listener)
        waitForCalls(2)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("failed AD_BID_PARSE_ERROR", "failed AD_BID_PARSE_ERROR"), calls)
        // isViewShown is a value holder; both it and isLoaded stay false after the failure.
        assertFalse(videoBanner.isLoaded || videoBanner.isViewShown.value)
    }
}
