package example;

import android.app.Activity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.eltenix.analytics.external.abtest.DTDRemoteConfigCollection;
import com.eltenix.analytics.internal.modues.analytics.AnalyticsFacade;
import com.eltenix.backend.AnalyticsBackend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The game's scripts reach analytics: initialize it with the backend's address (the stand-in on
 * 127.0.0.1), make a few calls and ask for the buffered events to be sent; the backend prints
 * each request it receives (the session's start, the store's install referrer, then the buffered
 * events). The backend answers with two config values, which the game reads from the remote config.
 */
public final class AnalyticsExample {
    private AnalyticsExample() {
    }

    public static void run(Activity activity) {
        AnalyticsBackend backend;
        try {
            backend = new AnalyticsBackend();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Set before initialize, so the SDK's requests can already be answered with these two
        // values.
        backend.setConfig("{\"difficulty\": \"hard\", \"daily_bonus\": \"50\"}");
        // The referrer is held statically; it is cleared again at the end so later runs do not see
        // it.
        InstallReferrerClient.setInstallReferrer("utm_source=example&utm_campaign=launch");
        AnalyticsFacade analytics = new AnalyticsFacade();
        analytics.initialize(activity, backend.url());
        analytics.setUserId("player-1");
        analytics.setCurrentLevel(3);
        analytics.tutorial(1);
        // LinkedHashMap keeps gold before gems in the payment event.
        Map<String, Integer> resources = new LinkedHashMap<>();
        resources.put("gold", 50);
        resources.put("gems", 2);
        analytics.logVirtualCurrencyPayment("sword-1", "weapon", 1, resources);
        analytics.sendBufferedEvents();
        // Waits up to 5 s for both the referral ("rf") and payment ("vp") events; on timeout sent
        // is false and the run goes on with a note.
        boolean sent = Looping.idleUntil(() -> event(backend, "rf") != null && event(backend, "vp") != null, 5000);
        // lets the SDK take the backend's last answer
        Looping.idleFor(200);
        System.out.println("Analytics: " + backend.received().size() + " requests reached the backend" + (sent ? "" : " (expected the referral and the payment)"));
        DTDRemoteConfigCollection config = analytics.getRemoteConfig();
        System.out.println("Analytics remote config: difficulty=" + config.get("difficulty") + ", daily_bonus=" + config.get("daily_bonus"));
        // Prints null if the referral never arrived.
        System.out.println("Analytics: the backend received the referral event " + event(backend, "rf"));
        InstallReferrerClient.setInstallReferrer(null);
        backend.stop();
    }

    /** The first event with this code that the backend received, or null. */
    private static JSONObject event(AnalyticsBackend backend, String code) {
        // Requests are scanned in arrival order. Each must hold an "events" array whose entries
        // have a "code", else the JSONException becomes an IllegalStateException.
        try {
            for (AnalyticsBackend.Request request : backend.received()) {
                JSONArray events = new JSONObject(request.json).getJSONArray("events");
                for (int i = 0; i < events.length(); i++) {
                    if (code.equals(events.getJSONObject(i).getString("code"))) {
                        return events.getJSONObject(i);
                    }
                }
            }
            return null;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
