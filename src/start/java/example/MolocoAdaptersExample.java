/*
 * Drives the ad network's mediation adapter the way a mediation host would, loading every adapter
 * class by name through reflection. run starts a local SDK server, stores one bid response per
 * ad-unit id on it and publishes its address in a system property. It then calls hostCalls and
 * stops the server once that returns or throws. hostCalls initializes the adapter and builds one
 * NetworkSettings from it for the banner, interstitial and rewarded classes. It takes each unit
 * through load, a wait on its listener's call count, show or click, and release, and close
 * dismisses the full-screen ads.
 */
package example;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner;
import com.ironsource.mediationsdk.adunit.adapter.BaseInterstitial;
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.moloco.sdk.internal.services.init.InitManager;
import com.moloco.sdk.server.SdkServer;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

/**
 * The mediation host's part for the moloco adapters: the bidding SDK's server (a stand-in on
 * 127.0.0.1) holds the host's own bid responses for three ad units; the host creates the adapter's
 * classes by name, inits it, loads a banner (placed and clicked), an interstitial and a rewarded ad
 * (shown and closed), and prints every listener call.
 */
public final class MolocoAdaptersExample {
    /**
     * Shared prefix of the adapter's class names: hostCalls and create append Adapter, Banner,
     * Interstitial or RewardedVideo and load the result with Class.forName, so a class absent from
     * the classpath shows up only at run time, as ClassNotFoundException.
     */
    private static final String PACKAGE = "com.ironsource.adapters.custom.moloco.MolocoCustom";

    private MolocoAdaptersExample() {
    }

    public static void run(Activity activity) {
        SdkServer server;
        try {
            server = new SdkServer();
        } catch (IOException e) {
            // With no server there is nothing to hold the bids, so run prints the failure and
            // returns before any adapter class is loaded.
            System.out.println("moloco: SDK server stand-in failed to start: " + e);
            return;
        }
        // Set before hostCalls, so the address is in place by the time the adapter initializes the
        // SDK.
        System.setProperty(InitManager.SERVER_PROPERTY, server.address());
        // These keys are the adUnitId values that hostCalls puts in each AdData.
        server.setBidResponse("banner-unit", bidResponse("<b>Banner</b> ad, <a href='https://ad.example/'>visit</a>"));
        server.setBidResponse("interstitial-unit", bidResponse("<h1>Interstitial</h1> ad"));
        server.setBidResponse("rewarded-unit", bidResponse("<h1>Rewarded</h1> ad: watch to the end"));
        try {
            hostCalls(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            server.stop();
        }
    }

    /**
     * The markup goes in without JSON escaping, so it must hold no double quote or backslash,
     * which is why these markups use single quotes. For example, "<h1>Interstitial</h1> ad" gives
     * {"seatbid":[{"bid":[{"adm":"<h1>Interstitial</h1> ad","price":0.5}]}]}.
     */
    private static String bidResponse(String adm) {
        return "{\"seatbid\":[{\"bid\":[{\"adm\":\"" + adm + "\",\"price\":0.5}]}]}";
    }

    private static void hostCalls(Activity activity) throws ReflectiveOperationException {
        // getConstructor() finds only public constructors, so the adapter class needs a public
        // no-argument one.
        BaseAdapter adapter = (BaseAdapter) Class.forName(PACKAGE + "Adapter").getConstructor().newInstance();
        System.out.println("moloco: adapter " + adapter.getAdapterVersion() + ", network SDK " + adapter.getNetworkSDKVersion());
        AdaptersExample.Printer init = new AdaptersExample.Printer("moloco init", activity);
        adapter.init(new AdData(Map.of("appKey", "example-app-key")), activity, init);
        Looping.idleUntil(() -> init.calls.get() > 0, 5000);
        // This one settings object goes to all three ad-unit constructors through create.
        NetworkSettings settings = new NetworkSettings(adapter);

        AdaptersExample.Printer bannerListener = new AdaptersExample.Printer("moloco banner", activity);
        AdData bannerData = new AdData(Map.of("adUnitId", "banner-unit"));
        BaseBanner<?> banner = (BaseBanner<?>) create("Banner", settings);
        banner.loadAd(bannerData, activity, new ISBannerSize(), bannerListener.bannerListener);
        Looping.idleUntil(() -> bannerListener.calls.get() >= 2, 5000);
        // With no banner view on the listener, the place-and-click part is skipped. Otherwise the
        // casts expect a ViewGroup whose first child is the TextView showing the ad.
        if (bannerListener.banner != null) {
            View ad = ((ViewGroup) bannerListener.banner).getChildAt(0);
            System.out.println("moloco banner shows: " + ((TextView) ad).getText());
            ad.performClick();
        }
        banner.destroyAd(bannerData);
        bannerListener.removeBanner();

        AdaptersExample.Printer interstitialListener = new AdaptersExample.Printer("moloco interstitial", activity);
        AdData interstitialData = new AdData(Map.of("adUnitId", "interstitial-unit"));
        BaseInterstitial<?> interstitial = (BaseInterstitial<?>) create("Interstitial", settings);
        interstitial.loadAd(interstitialData, activity, interstitialListener);
        Looping.idleUntil(() -> interstitialListener.calls.get() > 0, 5000);
        // Availability is printed before the show and again after close, so the output shows what
        // showing and closing do to it.
        System.out.println("moloco interstitial isAdAvailable " + interstitial.isAdAvailable(interstitialData));
        interstitial.showAd(interstitialData, interstitialListener);
        Looping.idleFor(500);
        close();
        System.out.println("moloco interstitial isAdAvailable " + interstitial.isAdAvailable(interstitialData));
        interstitial.releaseMemory();

        AdaptersExample.Printer rewardedListener = new AdaptersExample.Printer("moloco rewarded", activity);
        AdData rewardedData = new AdData(Map.of("adUnitId", "rewarded-unit"));
        BaseRewardedVideo<?> rewarded = (BaseRewardedVideo<?>) create("RewardedVideo", settings);
        rewarded.loadAd(rewardedData, activity, rewardedListener);
        Looping.idleUntil(() -> rewardedListener.calls.get() > 0, 5000);
        rewarded.showAd(rewardedData, rewardedListener);
        Looping.idleFor(2500);
        close();
        rewarded.releaseMemory();
    }

    /**
     * For example, unit "Banner" loads PACKAGE plus "Banner" and calls its public constructor that
     * takes NetworkSettings, so each ad-unit class needs such a constructor. Reflection errors
     * propagate to run.
     */
    private static Object create(String unit, NetworkSettings settings) throws ReflectiveOperationException {
        return Class.forName(PACKAGE + unit).getConstructor(NetworkSettings.class).newInstance(settings);
    }

    /** The user taps the ad's close button. */
    private static void close() {
        // Expects the shown full-screen ad to be the latest dialog Robolectric recorded, holding a
        // view with the platform's close-button id.
        View closeButton = ShadowDialog.getLatestDialog().findViewById(android.R.id.closeButton);
        closeButton.performClick();
        Looping.idleFor(100);
    }
}
