/*
 * Checks the MaticooCustom ad classes under Robolectric: init keyed by app_key, an interstitial's
 * load, show and close cycle, and a banner that reports opened once it is placed and then fails a
 * load with an internal error. The tests' ad units share one adapter and its NetworkSettings. play
 * advances the main looper's virtual clock so the SDK's posted callbacks run before the
 * assertions.
 */
package com.ironsource.adapters.custom.maticoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.adapters.custom.HostListener;
import com.ironsource.mediationsdk.ISBannerSize;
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
public class MaticooAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final HostListener host = new HostListener();
    /**
     * JUnit builds a new instance for each test, so these fields start fresh each time; the banner
     * test loads without calling init at all.
     */
    private final MaticooCustomAdapter adapter = new MaticooCustomAdapter();
    private final NetworkSettings settings = new NetworkSettings(adapter);

    private static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void initNeedsAnAppKey() {
        // Without an app_key, init fails with 1002. The same adapter then succeeds on a second
        // call with a key, so an earlier failure does not block a retry.
        adapter.init(new AdData(Map.of()), activity, host);
        adapter.init(new AdData(Map.of("app_key", "key")), activity, host);
        assertEquals(List.of("initFailed 1002", "initSuccess"), host.calls);
    }

    @Test
    public void interstitialLoadsShowsAndClosesOverTheCurrentActivity() {
        adapter.init(new AdData(Map.of("app_key", "key")), activity, host);
        MaticooCustomInterstitial interstitial = new MaticooCustomInterstitial(settings);
        AdData adData = new AdData(Map.of("placement_id", "placement"));
        interstitial.loadAd(adData, activity, host);
        play(0);
        assertTrue(interstitial.isAdAvailable(adData));
        interstitial.showAd(adData, host);
        // The virtual time lets the shown ad finish, so showSuccess and closed are recorded before
        // the reload.
        play(1500);
        // A reload without placement_id fails as no fill with code 209, and the earlier ad stays
        // unavailable after its show.
        interstitial.loadAd(new AdData(Map.of()), activity, host);
        play(0);
        assertEquals(List.of("initSuccess", "loadSuccess", "opened", "showSuccess", "closed",
                "loadFailed ADAPTER_ERROR_TYPE_NO_FILL 209 no fill"), host.calls);
        assertFalse(interstitial.isAdAvailable(adData));
    }

    @Test
    public void bannerOpensOncePlacedAndFailsWith212WithoutAnError() {
        MaticooCustomBanner banner = new MaticooCustomBanner(settings);
        // can_close_ad goes in as a Boolean value in the same map as the placement id.
        AdData adData = new AdData(Map.of("placement_id", "placement", "can_close_ad", true));
        banner.loadAd(adData, activity, new ISBannerSize(), host.bannerListener);
        play(0);
        // The delivered view is placed with its own layout params; the opened entry follows this
        // placement.
        activity.addContentView(host.banner, host.banner.getLayoutParams());
        // Destroying the ad and finishing the activity before the reload make the second load fail
        // as internal with code 212 and an empty message.
        banner.destroyAd(adData);
        activity.finish();
        banner.loadAd(adData, activity, new ISBannerSize(), host.bannerListener);
        play(0);
        // Expected size is 320x50 dp in pixels, truncated as the adapter does, so the entry
        // matches the banner's layout params.
        int width = (int) (320 * activity.getResources().getDisplayMetrics().density);
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        assertEquals(List.of("loadSuccess " + width + "x" + height, "opened",
                "loadFailed ADAPTER_ERROR_TYPE_INTERNAL 212 "), host.calls);
    }
}
