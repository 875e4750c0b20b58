/*
 * Checks the Unity-facing OpenWrap wrappers for banner, interstitial and rewarded ads inside a
 * Robolectric activity. Each test builds an ad with an Events listener that appends every callback
 * to the shared events list, then loads the ad. It drains the main looper so posted callbacks have
 * run. Finally it checks the order of the events and, for banners, the layout params of the view
 * added to the activity.
 */
package com.pubmatic.unity.openwrapsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.firebase.MessagingUnityPlayerActivity;
import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBRequest;
import com.pubmatic.sdk.openwrap.core.POBReward;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class POBUnityAdsTest {
    private final List<Object> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MessagingUnityPlayerActivity.class).setup().get();
    }

    @Test
    public void bannerLoadsOntoTheActivityAtThePresetPosition() {
        POBUnityBannerView banner = new POBUnityBannerView(activity, "pub", 1, "unit", new POBAdSize(320, 50), new Events());
        banner.setBannerPosition(POBUnityBannerPosition.BottomCenter.getValue());
        banner.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("loaded"), events);
        // The banner view is added to the activity under the pubmatic_ad id. The BottomCenter
        // preset maps to bottom, horizontally centred gravity and to the FOOTER position on the
        // banner's impression.
        assertSame(banner.bannerView, activity.findViewById(R.id.pubmatic_ad));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.bannerView.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(POBRequest.AdPosition.FOOTER, banner.getImpression().getAdPosition());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void customPositionInDpIsPlacedInPixels() {
        POBUnityBannerView banner = new POBUnityBannerView(activity, "pub", 1, "unit", new POBAdSize(320, 50), new Events());
        banner.setBannerCustomPosition(10.9f, 40f);
        banner.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.bannerView.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
        // Under xhdpi one dp is two pixels, so 40 dp gives 80 and the 320 width gives 640. The x
        // of 10.9 gives 20 rather than 21 or 22, which shows the fraction is dropped before
        // scaling.
        assertEquals(20, params.leftMargin);
        assertEquals(80, params.topMargin);
        assertEquals(640, params.width);
    }

    @Test
    public void customPositionReplacesAnEarlierPresetOne() {
        POBUnityBannerView banner = new POBUnityBannerView(activity, "pub", 1, "unit", new POBAdSize(320, 50), new Events());
        banner.setBannerPosition(POBUnityBannerPosition.BottomCenter.getValue());
        banner.setBannerCustomPosition(10f, 40f);
        banner.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        // At the default density one dp is one pixel, so the top margin of 40 is the custom value.
        // Top-left gravity shows that the later custom call replaced the BottomCenter preset.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.bannerView.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.LEFT, params.gravity);
        assertEquals(40, params.topMargin);
    }

    @Test
    public void interstitialIsReadyAfterLoadAndOpensAndClosesOnShow() {
        POBUnityInterstitial interstitial = new POBUnityInterstitial(activity, "pub", 1, "unit", new Events());
        interstitial.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interstitial.isReady());

        interstitial.show();
        shadowOf(Looper.getMainLooper()).idle();
        // show produces opened, video completed and closed in that order after the single loaded
        // event, and afterwards the ad is no longer ready.
        assertEquals(List.of("loaded", "opened", "video completed", "closed"), events);
        assertFalse(interstitial.isReady());
    }

    @Test
    public void rewardedAdReportsItsReward() {
        // The rewarded ad comes from getInstance rather than a constructor, and its listener is
        // attached with setListener before loading.
        POBUnityRewardedAd rewarded = POBUnityRewardedAd.getInstance(activity, "pub", 1, "unit");
        rewarded.setListener(new Events());
        rewarded.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        rewarded.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("loaded", events.get(0));
        assertEquals("opened", events.get(1));
        // The third event is the POBReward object itself, which arrives between opened and closed.
        assertTrue(events.get(2) instanceof POBReward);
        assertEquals("closed", events.get(3));
    }

    @Test
    public void failedLoadsReachTheListenersWithTheError() {
        new POBUnityBannerView(activity, "pub", 1, "", new POBAdSize(320, 50), new Events()).loadAd();
        new POBUnityInterstitial(activity, "pub", 1, "", new Events()).loadAd();
        POBUnityRewardedAd rewarded = POBUnityRewardedAd.getInstance(activity, "pub", 1, "");
        rewarded.setListener(new Events());
        rewarded.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        // These ads differ from the passing ones only in their unit argument. Exactly three events
        // means each load reports one failure and nothing else, and each failure carries
        // INVALID_REQUEST.
        assertEquals(3, events.size());
        for (Object event : events) {
            assertEquals(POBError.INVALID_REQUEST, ((POBError) event).getErrorCode());
        }
    }

    /** Records each callback, as the game's scripts receive them. */
    private class Events implements POBUnityBannerListener, POBUnityInterstitialListener, POBUnityRewardedAdListener {
        @Override public void onAdLoaded() { events.add("loaded"); }
        /**
         * Failures add the POBError itself and rewards add the POBReward, while every other
         * callback adds a fixed string; that is why events holds Object.
         */
        @Override public void onAdFailedToLoad(POBError error) { events.add(error); }
        @Override public void onAdFailedToShow(POBError error) { events.add(error); }
        @Override public void onAdExpired() { events.add("expired"); }
        @Override public void onAdOpened() { events.add("opened"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onAppLeaving() { events.add("leaving"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onVideoPlaybackCompleted() { events.add("video completed"); }
        @Override public void onReceiveReward(POBReward reward) { events.add(reward); }
    }
}
