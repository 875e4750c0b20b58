/*
 * Drives the bidding plug-in's banner, interstitial and rewarded wrappers in turn, each with its
 * own labelled Printer, giving the main looper time after every load and show so callbacks can
 * arrive. The banner waits a fixed 200 ms, while the full-screen ads wait up to 2 s for isReady.
 * All three are destroyed together at the end.
 */
package example;

import android.app.Activity;

import com.pubmatic.sdk.common.POBAdSize;
import com.pubmatic.sdk.common.POBError;
import com.pubmatic.sdk.openwrap.core.POBReward;
import com.pubmatic.unity.openwrapsdk.POBUnityBannerListener;
import com.pubmatic.unity.openwrapsdk.POBUnityBannerPosition;
import com.pubmatic.unity.openwrapsdk.POBUnityBannerView;
import com.pubmatic.unity.openwrapsdk.POBUnityInterstitial;
import com.pubmatic.unity.openwrapsdk.POBUnityInterstitialListener;
import com.pubmatic.unity.openwrapsdk.POBUnityRewardedAd;
import com.pubmatic.unity.openwrapsdk.POBUnityRewardedAdListener;

/**
 * The bidding plug-in as the game's scripts drive it: a banner at the bottom centre, then an
 * interstitial and a rewarded ad, each loaded and shown; every callback is printed.
 */
public final class BiddingPluginExample {
    private BiddingPluginExample() {
    }

    public static void run(Activity activity) {
        // Arguments are the publisher, profile 1, the ad unit and a 320x50 size; the Printer gets
        // the banner's callbacks.
        POBUnityBannerView banner = new POBUnityBannerView(activity, "publisher", 1, "banner-unit",
                new POBAdSize(320, 50), new Printer("banner"));
        // The position is passed as its int value, as the scripts pass it; BannerAdReceivedTask's
        // switch has no BottomCenter case, so it falls to the default bottom and horizontal-centre
        // gravity.
        banner.setBannerPosition(POBUnityBannerPosition.BottomCenter.getValue());
        banner.loadAd();
        Looping.idleFor(200);
        // Prints what the load produced: creative size, bid and the impression's ad position.
        System.out.println("banner: creative " + banner.getCreativeSize() + ", " + banner.getBid()
                + ", position " + banner.getImpression().getAdPosition());

        POBUnityInterstitial interstitial = new POBUnityInterstitial(activity, "publisher", 1, "interstitial-unit",
                new Printer("interstitial"));
        interstitial.loadAd();
        Looping.idleUntil(interstitial::isReady, 2000);
        interstitial.show();
        Looping.idleFor(200);

        // The rewarded ad comes from a factory and gets its listener afterwards, unlike the other
        // two.
        POBUnityRewardedAd rewarded = POBUnityRewardedAd.getInstance(activity, "publisher", 1, "rewarded-unit");
        rewarded.setListener(new Printer("rewarded"));
        // Texts for the skip alert dialog.
        rewarded.setSkipAlertDialogInfo("Skip?", "You lose the reward.", "Close", "Continue");
        rewarded.loadAd();
        Looping.idleUntil(rewarded::isReady, 2000);
        rewarded.show();
        Looping.idleFor(200);

        banner.destroy();
        interstitial.destroy();
        rewarded.destroy();
        Looping.idleFor(100);
    }

    /**
     * One class serves all three listener interfaces, prefixing each callback with the ad's label.
     */
    private static final class Printer implements POBUnityBannerListener, POBUnityInterstitialListener,
            POBUnityRewardedAdListener {
        private final String ad;

        Printer(String ad) {
            this.ad = ad;
        }

        private void print(String event) {
            System.out.println(ad + ": " + event);
        }

        @Override public void onAdLoaded() { print("onAdLoaded"); }
        @Override public void onAdFailedToLoad(POBError error) { print("onAdFailedToLoad " + error); }
        @Override public void onAdFailedToShow(POBError error) { print("onAdFailedToShow " + error); }
        @Override public void onAdExpired() { print("onAdExpired"); }
        @Override public void onAdOpened() { print("onAdOpened"); }
        @Override public void onAdClosed() { print("onAdClosed"); }
        @Override public void onAppLeaving() { print("onAppLeaving"); }
        @Override public void onAdClicked() { print("onAdClicked"); }
        @Override public void onVideoPlaybackCompleted() { print("onVideoPlaybackCompleted"); }
        @Override public void onReceiveReward(POBReward reward) { print("onReceiveReward " + reward); }
    }
}
