/*
 * Runs the KidozCustomAdapter ad classes under Robolectric against the host recorder, checking
 * callback sequences for rewarded, interstitial and banner ads and for a failed init. Most tests
 * first initialize the adapter with a publisher id and wrap it in NetworkSettings for the ad-unit
 * constructors. They then advance the main looper's virtual clock so the SDK's posted work runs.
 * The expected lists pin the exact order and codes of the host callbacks.
 */
package com.ironsource.adapters.custom.kidoz;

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
import com.kidoz.sdk.api.Kidoz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class KidozAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final HostListener host = new HostListener();

    /**
     * Init reports to the same host recorder, so its "initSuccess" or "initFailed" entry comes
     * first in the lists that follow. The returned settings carry the adapter to the ad-unit
     * constructors.
     */
    private NetworkSettings init(String publisherId) {
        KidozCustomAdapter adapter = new KidozCustomAdapter();
        adapter.init(new AdData(Map.of("publisher_id", publisherId)), activity, host);
        return new NetworkSettings(adapter);
    }

    /**
     * Advances the paused main looper by this much virtual time and runs tasks that fall due; 0
     * runs only what is already due.
     */
    private static void play(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void rewardedLoadsShowsAndRewardsWhenItCloses() {
        KidozCustomRewardedVideo rewarded = new KidozCustomRewardedVideo(init("publisher"));
        AdData adData = new AdData(Map.of());
        rewarded.loadAd(adData, activity, host);
        play(0);
        assertTrue(rewarded.isAdAvailable(adData));
        rewarded.showAd(adData, host);
        // 1500 virtual milliseconds let the shown ad play out, so reward and close arrive before
        // the assertion. Reward is recorded before close, and the ad stops being available after
        // its show.
        play(1500);
        assertEquals(List.of("initSuccess", "loadSuccess", "opened", "rewarded", "closed"), host.calls);
        assertFalse(rewarded.isAdAvailable(adData));
    }

    @Test
    public void initWithoutPublisherFailsWith1002() {
        // An empty publisher id fails with 1002 without any looper advance, and nothing else is
        // recorded.
        init("");
        assertEquals(List.of("initFailed 1002"), host.calls);
    }

    @Test
    public void interstitialShowWithoutALoadedAdFailsWith1039() {
        KidozCustomInterstitial interstitial = new KidozCustomInterstitial(init("publisher"));
        AdData adData = new AdData(Map.of());
        // Showing before any load fails with 1039. After the ad plays and closes, a second show
        // fails the same way, so one load serves one show.
        interstitial.showAd(adData, host);
        interstitial.loadAd(adData, activity, host);
        play(0);
        interstitial.showAd(adData, host);
        play(1500);
        interstitial.showAd(adData, host);
        assertEquals(List.of("initSuccess", "showFailed 1039", "loadSuccess", "opened", "closed", "showFailed 1039"),
                host.calls);
    }

    @Test
    public void interstitialWithoutFillIsReportedAsNoFill() {
        Kidoz.initialize(activity, ""); // started for no publisher, the SDK fills nothing
        // The SDK is initialized directly rather than through the adapter, so no initSuccess entry
        // comes before the load failure.
        KidozCustomInterstitial interstitial = new KidozCustomInterstitial(new NetworkSettings(new KidozCustomAdapter()));
        interstitial.loadAd(new AdData(Map.of()), activity, host);
        play(0);
        assertEquals(List.of("loadFailed ADAPTER_ERROR_TYPE_NO_FILL 10404 No fill"), host.calls);
        // The empty fill is reported with the NO_FILL type and code 10404, and it leaves nothing
        // available.
        assertFalse(interstitial.isAdAvailable(new AdData(Map.of())));
    }

    @Test
    public void bannerIsReportedLoadedOnceShown() {
        KidozCustomBanner banner = new KidozCustomBanner(init("publisher"));
        banner.loadAd(new AdData(Map.of()), activity, new ISBannerSize(), host.bannerListener);
        play(0);
        // Expected size is 320x50 dp in pixels with int truncation; at density 2 this is 640x100.
        int width = (int) (320 * activity.getResources().getDisplayMetrics().density);
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        // The test attaches no view, yet opened follows loadSuccess after one looper turn.
        assertEquals(List.of("initSuccess", "loadSuccess " + width + "x" + height, "opened"), host.calls);
    }
}
