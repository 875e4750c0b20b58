package example;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.unity.UnityISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.unity.internal.AdQualityUnityBridge;

/**
 * The ad-quality SDK as the game's scripts call it: an init listener, initialize, then the user id,
 * consent, a custom mediation revenue and the user segment. The SDK's hidden strings are not
 * decoded, so each call ends at the first one; the example prints what comes back.
 */
public final class AdQualityExample {
    private AdQualityExample() {
    }

    public static void run(Activity activity) {
        // The listener goes first, so an init result is seen when initialize reports it.
        call("setInitListener", () -> AdQualityUnityBridge.setInitListener(new UnityISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                System.out.println("ad quality: init success");
            }

            @Override
            public void adQualitySdkInitFailed(int error, String message) {
                System.out.println("ad quality: init failed " + error + ": " + message);
            }
        }));
        call("initialize", () -> AdQualityUnityBridge.initialize("example-app-key", "player-1", true, true,
                ISAdQualityLogLevel.INFO, "unity", false, ISAdQualityDeviceIdType.NONE, true));
        call("changeUserId2", () -> AdQualityUnityBridge.changeUserId2("player-2"));
        call("setUserConsent", () -> AdQualityUnityBridge.setUserConsent(true));
        call("reportRevenue", () -> AdQualityUnityBridge.reportRevenue(1, 1, "level-end", 0.02));
        call("setSegment2", () -> AdQualityUnityBridge.setSegment2("{\"age\":30,\"level\":4}"));
        // Gives posted callbacks, such as the init listener's, time to run before returning.
        Looping.idleFor(500);
    }

    private static void call(String name, Runnable call) {
        // Catches Throwable, so one failing call, error or exception, does not stop the rest.
        try {
            call.run();
            System.out.println("ad quality: " + name + " returned");
        } catch (Throwable failure) {
            // The cause is printed too, since a wrapping error hides where the call failed.
            System.out.println("ad quality: " + name + " failed: " + failure
                    + (failure.getCause() != null ? " (" + failure.getCause() + ")" : ""));
        }
    }
}
