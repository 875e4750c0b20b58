/*
 * Robolectric tests for the init, interstitial and rewarded adapters, in which a HostListener
 * turns each callback into a string in host.calls and each test asserts the whole ordered list.
 * Load and show results arrive through the main looper, so nothing is reported until play advances
 * it. play(0) runs only what is already due, 1500 ms lets a shown ad reach ended and closed, and
 * 500 ms does not.
 */
package com.ironsource.adapters.custom.lineadsnetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.adapters.custom.HostListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LineAdsNetworkAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final HostListener host = new HostListener();
    /**
     * Both ad-unit adapters are built on these settings, which wrap a fresh custom adapter.
     */
    private final NetworkSettings settings = new NetworkSettings(new LineAdsNetworkCustomAdapter());

    /**
     * idleFor moves the main looper's clock forward and runs each task that falls due in that
     * time.
     */
    private static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** FiveAd stays started for the rest of the process, so the failures come first. */
    @Test
    public void initNeedsItsKeysAndReportsSdkErrorsUntilFiveAdHasStarted() {
        // A missing app_id and an is_test of "yes" each give 1002, a null activity gives 1000, and
        // "TRUE" is accepted. The last call has no keys at all and still succeeds, because it
        // follows a success.
        LineAdsNetworkCustomAdapter adapter = new LineAdsNetworkCustomAdapter();
        adapter.init(new AdData(Map.of("is_test", "false")), activity, host);
        adapter.init(new AdData(Map.of("app_id", "app", "is_test", "yes")), activity, host);
        adapter.init(new AdData(Map.of("app_id", "app", "is_test", "TRUE")), null, host);
        adapter.init(new AdData(Map.of("app_id", "app", "is_test", "TRUE")), activity, host);
        adapter.init(new AdData(Map.of()), activity, host);
        assertEquals(List.of("initFailed 1002", "initFailed 1002", "initFailed 1000", "initSuccess", "initSuccess"),
                host.calls);
    }

    @Test
    public void interstitialLoadsShowsAndCloses() {
        LineAdsNetworkCustomInterstitial interstitial = new LineAdsNetworkCustomInterstitial(settings);
        AdData adData = new AdData(Map.of("slot_id", "slot"));
        interstitial.loadAd(adData, activity, host);
        // Availability waits for the looper to deliver the load's result.
        assertFalse(interstitial.isAdAvailable(adData));
        play(0);
        assertTrue(interstitial.isAdAvailable(adData));
        interstitial.showAd(adData, host);
        play(1500);
        assertEquals(List.of("loadSuccess", "showSuccess", "opened", "started", "ended", "closed"), host.calls);
        // After a show the ad is no longer available.
        assertFalse(interstitial.isAdAvailable(adData));
    }

    @Test
    public void rewardedLoadFailsWithoutSlotOrAdAndRewardsOnClose() {
        LineAdsNetworkCustomRewardedVideo rewarded = new LineAdsNetworkCustomRewardedVideo(settings);
        rewarded.loadAd(new AdData(Map.of()), activity, host);
        // A blank slot id passes the mandatory check but finds no ad, so it fails with NO_FILL
        // 1000 rather than with the internal 1002 of the missing key.
        rewarded.loadAd(new AdData(Map.of("slot_id", " ")), activity, host);
        play(0);
        AdData adData = new AdData(Map.of("slot_id", "slot"));
        rewarded.loadAd(adData, activity, host);
        play(0);
        rewarded.showAd(adData, host);
        play(1500);
        assertEquals(List.of("loadFailed ADAPTER_ERROR_TYPE_INTERNAL 1002 parameter slot_id is mandatory parameter.",
                "loadFailed ADAPTER_ERROR_TYPE_NO_FILL 1000 NO_AD", "loadSuccess", "showSuccess", "opened", "started",
                "ended", "rewarded", "closed"), host.calls);
    }

    @Test
    public void rewardedClosedBeforeItsEndGivesNoReward() {
        LineAdsNetworkCustomRewardedVideo rewarded = new LineAdsNetworkCustomRewardedVideo(settings);
        AdData adData = new AdData(Map.of("slot_id", "slot"));
        rewarded.loadAd(adData, activity, host);
        play(0);
        rewarded.showAd(adData, host);
        play(500);
        // Closing directly at 500 ms, before the video ends, leaves ended and rewarded out of the
        // sequence.
        rewarded.onFiveAdClose(null); // the user closes the video half way
        assertEquals(List.of("loadSuccess", "showSuccess", "opened", "started", "closed"), host.calls);
    }
}
