/*
 * Drives three custom network adapters the way the mediation host would, loading each class by a
 * name built from a fixed package prefix. For each network it creates the adapter, prints its
 * versions and calls init with one AdData made from the network's keys. It then builds one
 * NetworkSettings around that adapter and hands it to every ad unit it creates. Banner,
 * interstitial and rewarded units are each loaded, given main-looper time, then shown or destroyed
 * in turn. Printer is the listener throughout, printing each callback under a label and placing a
 * loaded banner on the activity.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner;
import com.ironsource.mediationsdk.adunit.adapter.BaseInterstitial;
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.ironsource.mediationsdk.model.NetworkSettings;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The mediation host's part for the kidoz, lineadsnetwork and maticoo adapters: it creates each
 * network's classes by name, inits the network with its keys, then loads and shows a banner, an
 * interstitial and a rewarded ad where the network offers them, printing every listener call.
 */
public final class AdaptersExample {
    /**
     * Every class name is this prefix plus the network part and a suffix: "kidoz.KidozCustom" with
     * "Adapter" gives com.ironsource.adapters.custom.kidoz.KidozCustomAdapter.
     */
    private static final String PACKAGE = "com.ironsource.adapters.custom.";

    private AdaptersExample() {
    }

    public static void run(Activity activity) {
        // A missing class or constructor, or a constructor that throws, is rethrown unchecked, so
        // one absent network stops the whole run instead of being skipped.
        try {
            // The three flags are banner, interstitial and rewarded: this network runs all three,
            // the next skips the banner and the last skips the rewarded ad.
            network(activity, "kidoz.KidozCustom", Map.of("publisher_id", "example-publisher"),
                    true, true, true);
            network(activity, "lineadsnetwork.LineAdsNetworkCustom",
                    Map.of("app_id", "example-app", "is_test", "true", "slot_id", "example-slot"),
                    false, true, true);
            network(activity, "maticoo.MaticooCustom",
                    Map.of("app_key", "example-key", "placement_id", "example-placement", "can_close_ad", true),
                    true, true, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void network(Activity activity, String classPrefix, Map<String, Object> keys,
                                boolean banner, boolean interstitial, boolean rewarded)
            throws ReflectiveOperationException {
        // The label is the text before the first dot, "kidoz" for "kidoz.KidozCustom"; a prefix
        // with no dot makes indexOf return -1 and substring throw.
        String name = classPrefix.substring(0, classPrefix.indexOf('.'));
        AdData adData = new AdData(keys);
        // Adapters are built with a public no-argument constructor, unlike units, which take the
        // NetworkSettings.
        BaseAdapter adapter = (BaseAdapter) Class.forName(PACKAGE + classPrefix + "Adapter")
                .getConstructor().newInstance();
        adapter.setAdapterDebug(true);
        System.out.println(name + ": adapter " + adapter.getAdapterVersion() + ", network SDK "
                + adapter.getNetworkSDKVersion());
        adapter.init(adData, activity, new Printer(name + " init", activity));
        // One NetworkSettings wrapping this adapter is shared by all of the network's units.
        NetworkSettings settings = new NetworkSettings(adapter);

        if (banner) {
            Printer listener = new Printer(name + " banner", activity);
            BaseBanner<?> unit = (BaseBanner<?>) create(classPrefix + "Banner", settings);
            // The banner goes through bannerListener, whose load callback adds the view to the
            // activity.
            unit.loadAd(adData, activity, new ISBannerSize(), listener.bannerListener);
            play(100);
            // After its load time the banner is destroyed and given looper time, then removeBanner
            // detaches the view the listener added, if it is still attached.
            unit.destroyAd(adData);
            play(100);
            listener.removeBanner();
        }
        if (interstitial) {
            Printer listener = new Printer(name + " interstitial", activity);
            BaseInterstitial<?> unit = (BaseInterstitial<?>) create(classPrefix + "Interstitial", settings);
            unit.loadAd(adData, activity, listener);
            play(100);
            // Availability is printed before showing and again after the show has had its time, so
            // the two lines show whether the ad stays available once shown.
            System.out.println(listener.label + " isAdAvailable " + unit.isAdAvailable(adData));
            unit.showAd(adData, listener);
            // 1500 ms of looper time lets the show's callbacks run before memory is released.
            play(1500);
            System.out.println(listener.label + " isAdAvailable " + unit.isAdAvailable(adData));
            unit.releaseMemory();
        }
        if (rewarded) {
            Printer listener = new Printer(name + " rewarded", activity);
            BaseRewardedVideo<?> unit = (BaseRewardedVideo<?>) create(classPrefix + "RewardedVideo", settings);
            unit.loadAd(adData, activity, listener);
            play(100);
            System.out.println(listener.label + " isAdAvailable " + unit.isAdAvailable(adData));
            unit.showAd(adData, listener);
            play(1500);
            unit.releaseMemory();
        }
    }

    /**
     * Unit classes are looked up by full name and built through their one-argument NetworkSettings
     * constructor.
     */
    private static Object create(String className, NetworkSettings settings) throws ReflectiveOperationException {
        return Class.forName(PACKAGE + className).getConstructor(NetworkSettings.class).newInstance(settings);
    }

    /** Lets the main looper run through the given stretch of the ads' time. */
    private static void play(long millis) {
        // Unlike Looping.idleFor, this advances the looper's clock by the whole stretch at once
        // and runs the tasks due in it, without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The host's listener for one ad unit: prints each call, and its banner listener (a banner
     * listener only) places a loaded banner.
     */
    static final class Printer implements NetworkInitializationListener, InterstitialAdListener,
            RewardedVideoAdListener {
        /**
         * Counts every callback this listener has printed.
         */
        final AtomicInteger calls = new AtomicInteger();
        final String label;
        private final Activity activity;
        /**
         * The last banner view that loaded, null until one does; removeBanner reads it.
         */
        View banner;
        /**
         * BannerAdListener is a separate object: its view-carrying load callback places the
         * banner, and its other callbacks forward to the Printer's own so they print alike.
         */
        final BannerAdListener bannerListener = new BannerAdListener() {
            @Override public void onAdLoadSuccess(View view, FrameLayout.LayoutParams layoutParams) {
                print("onAdLoadSuccess " + view.getClass().getSimpleName() + " " + layoutParams.width + "x" + layoutParams.height);
                banner = view;
                // The adapter's layout params decide the banner's size and place on the activity.
                activity.addContentView(view, layoutParams);
            }
            @Override public void onAdLoadSuccess() { Printer.this.onAdLoadSuccess(); }
            @Override public void onAdLoadFailed(AdapterErrorType type, int code, String message) {
                Printer.this.onAdLoadFailed(type, code, message);
            }
            @Override public void onAdOpened() { Printer.this.onAdOpened(); }
            @Override public void onAdClicked() { Printer.this.onAdClicked(); }
        };

        Printer(String label, Activity activity) {
            this.label = label;
            this.activity = activity;
        }

        private void print(String call) {
            calls.incrementAndGet();
            System.out.println(label + " " + call);
        }

        void removeBanner() {
            // Does nothing when no banner loaded or the view has already left its parent.
            if (banner != null && banner.getParent() != null) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
        }

        /**
         * Each listener callback only prints its name and arguments under the label.
         */
        @Override public void onInitSuccess() { print("onInitSuccess"); }
        @Override public void onInitFailed(int code, String message) { print("onInitFailed " + code + " " + message); }
        @Override public void onAdLoadSuccess() { print("onAdLoadSuccess"); }
        @Override public void onAdLoadFailed(AdapterErrorType type, int code, String message) {
            print("onAdLoadFailed " + type + " " + code + " " + message);
        }
        @Override public void onAdOpened() { print("onAdOpened"); }
        @Override public void onAdShowSuccess() { print("onAdShowSuccess"); }
        @Override public void onAdShowFailed(int code, String message) { print("onAdShowFailed " + code + " " + message); }
        @Override public void onAdClicked() { print("onAdClicked"); }
        @Override public void onAdClosed() { print("onAdClosed"); }
        @Override public void onAdStarted() { print("onAdStarted"); }
        @Override public void onAdEnded() { print("onAdEnded"); }
        @Override public void onAdRewarded() { print("onAdRewarded"); }
    }
}
