/*
 * Runs the bidding SDK's native formats on a local SDK server and Robolectric's main looper. run
 * puts the server's address in a system property, initializes the SDK, waits for the init callback
 * and then stops the server. It passes two markups to showBanner, one per banner template, then
 * loads the first markup again into an ad for mediation and prints that ad's assets. showBanner
 * wraps a markup in a bid response and uses a single Printer as both load and show listener. It
 * waits for the load result, attaches the banner to the activity, prints its view tree and clicks
 * the first Button found depth-first. The load waits poll the one field Printer holds, a reference
 * set to "loaded" or "failed".
 */
package example;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.moloco.sdk.internal.services.init.InitManager;
import com.moloco.sdk.publisher.AdLoad;
import com.moloco.sdk.publisher.BannerAdShowListener;
import com.moloco.sdk.publisher.Moloco;
import com.moloco.sdk.publisher.MolocoAd;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.NativeAdForMediation;
import com.moloco.sdk.publisher.NativeBanner;
import com.moloco.sdk.publisher.init.MolocoInitParams;
import com.moloco.sdk.server.SdkServer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssets;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import kotlin.Unit;

/**
 * The bidding SDK's native ads: initialized with its server (a stand-in on 127.0.0.1), a native
 * banner in the small template and one in the medium video template each load from a native bid
 * response of the game's own, are placed and shown, and their call to action is tapped; a native ad
 * for mediation loads the small one's bid into its assets. The example prints each callback, what
 * the banners' views hold and the mediation ad's assets.
 */
public final class NativeAdExample {
    /**
     * Markup with a click link and five assets keyed by id; run later reads this title back from
     * the mediation ad's assets through its id, 4.
     */
    private static final String NATIVE_AD = "{\"native\":{\"link\":{\"url\":\"https://ad.example/game\"},\"assets\":["
            + "{\"id\":4,\"title\":{\"text\":\"Castle Quest\"}},"
            + "{\"id\":5,\"data\":{\"value\":\"Build your castle and defend it\"}},"
            + "{\"id\":7,\"data\":{\"value\":\"4.5\"}},"
            + "{\"id\":0,\"img\":{\"url\":\"https://ad.example/header.png\"}},"
            + "{\"id\":8,\"data\":{\"value\":\"Install\"}}]}}";
    /**
     * Markup for the medium video template: it has no link, and the asset with id 3 carries a VAST
     * document whose one MediaFile names the trailer.
     */
    private static final String VIDEO_AD = "{\"native\":{\"assets\":["
            + "{\"id\":4,\"title\":{\"text\":\"Castle Quest: the trailer\"}},"
            + "{\"id\":0,\"img\":{\"url\":\"https://ad.example/header.png\"}},"
            + "{\"id\":8,\"data\":{\"value\":\"Install\"}},"
            + "{\"id\":3,\"video\":{\"vasttag\":\"<VAST><Ad><InLine><Creatives><Creative><Linear><MediaFiles>"
            + "<MediaFile>https://ad.example/trailer.mp4</MediaFile></MediaFiles></Linear></Creative></Creatives></InLine></Ad></VAST>\"}}]}}";

    private NativeAdExample() {
    }

    public static void run(Activity activity) {
        SdkServer server;
        try {
            server = new SdkServer();
        } catch (IOException e) {
            System.out.println("Native ad: SDK server stand-in failed to start: " + e);
            return;
        }
        System.setProperty(InitManager.SERVER_PROPERTY, server.address());
        // An AtomicBoolean gives the lambda a flag it can set, which a captured local variable
        // can't be.
        AtomicBoolean initialized = new AtomicBoolean();
        Moloco.initialize(new MolocoInitParams(activity, "example-app-key", null), status -> {
            System.out.println("Native ad: SDK initialization " + status);
            initialized.set(true);
            // The callback implements a Kotlin function type, so Java code must return
            // Unit.INSTANCE from it.
            return Unit.INSTANCE;
        });
        Looping.idleUntil(initialized::get, 5000);
        // The server is stopped once initialization has reported. The loads below take their bid
        // response as a string argument.
        server.stop();

        showBanner(activity, Moloco.createNativeBanner(activity, "native-unit"), NATIVE_AD);
        showBanner(activity, Moloco.createNativeMediumVideoBanner(activity, "video-unit"), VIDEO_AD);

        NativeAdForMediation nativeAd = Moloco.createNativeAdWithoutImage(activity, "mediation-unit");
        // A null result ends run before the mediation load, after both banners have run.
        if (nativeAd == null) {
            System.out.println("Native ad: no native ad for mediation");
            return;
        }
        AtomicReference<String> loadResult = new AtomicReference<>();
        // Reuses NATIVE_AD, the small banner's markup. Here the Printer serves only as the load
        // listener.
        nativeAd.load(bidResponse(NATIVE_AD), new Printer(loadResult));
        Looping.idleUntil(() -> loadResult.get() != null, 5000);
        NativeAssets assets = nativeAd.getAssets();
        if (assets != null) {
            // The title is looked up by the id 4 it has in NATIVE_AD. The text assets are printed
            // as their plain values.
            System.out.println("Native ad for mediation: title " + assets.titles().get(4).value() + ", texts "
                    + assets.texts().values().stream().map(NativeAssets.Text::value).collect(Collectors.toList()) + ", link " + assets.getLink());
        }
        nativeAd.destroy();
    }

    private static String bidResponse(String adm) {
        // JSONObject.quote wraps the markup in quotes and escapes its own double quotes, so a
        // nested JSON markup travels as one string. For example, {"id":4} becomes "{\"id\":4}".
        return "{\"seatbid\":[{\"bid\":[{\"adm\":" + org.json.JSONObject.quote(adm) + ",\"price\":0.8}]}]}";
    }

    private static void showBanner(Activity activity, NativeBanner banner, String adm) {
        // A null banner from the factory is reported and skipped, so run still goes on to the next
        // format.
        if (banner == null) {
            System.out.println("Native ad: no native banner");
            return;
        }
        AtomicReference<String> loadResult = new AtomicReference<>();
        // One Printer serves both roles, so load results set loadResult while show and click
        // callbacks only print.
        Printer printer = new Printer(loadResult);
        banner.setAdShowListener(printer);
        banner.load(bidResponse(adm), printer);
        Looping.idleUntil(() -> loadResult.get() != null, 5000);
        // Full width and 600 px high; the main looper then runs 100 ms before the view tree is
        // read.
        activity.addContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        Looping.idleFor(100);
        printViews(banner, "");
        // The first Button in depth-first order is treated as the call to action. With none,
        // nothing is clicked.
        Button cta = findCta(banner);
        if (cta != null) {
            cta.performClick();
        }
        // Destroyed first, then detached from the content frame that addContentView placed it in.
        banner.destroy();
        ((ViewGroup) banner.getParent()).removeView(banner);
    }

    private static void printViews(View view, String indent) {
        // Button is a TextView, so the call to action's label is printed too. A RatingBar at 4.5
        // would print " 4.5 stars", and each level of depth adds two spaces of indent.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\""
                : view instanceof RatingBar ? " " + ((RatingBar) view).getRating() + " stars" : "";
        System.out.println("Native ad view: " + indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static Button findCta(View view) {
        // Pre-order search: a view is checked before its children, and children are checked in
        // index order. Returns null when no Button exists.
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findCta(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Load callbacks record their outcome in loadResult, which the waits poll.
     */
    private static final class Printer implements AdLoad.Listener, BannerAdShowListener {
        private final AtomicReference<String> loadResult;

        Printer(AtomicReference<String> loadResult) {
            this.loadResult = loadResult;
        }

        @Override public void onAdLoadSuccess(MolocoAd ad) { loadResult.set("loaded"); System.out.println("Native ad onAdLoadSuccess " + ad); }
        @Override public void onAdLoadFailed(MolocoAdError error) { loadResult.set("failed"); System.out.println("Native ad onAdLoadFailed " + error); }
        @Override public void onAdShowSuccess(MolocoAd ad) { System.out.println("Native ad onAdShowSuccess " + ad); }
        @Override public void onAdShowFailed(MolocoAdError error) { System.out.println("Native ad onAdShowFailed " + error); }
        @Override public void onAdHidden(MolocoAd ad) { System.out.println("Native ad onAdHidden " + ad); }
        @Override public void onAdClicked(MolocoAd ad) { System.out.println("Native ad onAdClicked " + ad); }
    }
}
