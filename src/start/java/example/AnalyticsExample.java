package example;

import android.app.Activity;

import com.eltenix.analytics.internal.modues.analytics.AnalyticsFacade;
import com.eltenix.backend.AnalyticsBackend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The game's scripts reach analytics: initialize it with the backend's address (the stand-in on
 * 127.0.0.1), make a few calls and ask for the buffered events to be sent; the backend prints
 * each request it receives (the session's start, then the buffered events).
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
        AnalyticsFacade analytics = new AnalyticsFacade();
        analytics.initialize(activity, backend.url());
        analytics.setUserId("player-1");
        analytics.setCurrentLevel(3);
        analytics.tutorial(1);
        Map<String, Integer> resources = new LinkedHashMap<>();
        resources.put("gold", 50);
        resources.put("gems", 2);
        analytics.logVirtualCurrencyPayment("sword-1", "weapon", 1, resources);
        analytics.sendBufferedEvents();
        boolean sent = Looping.idleUntil(() -> backend.received().size() >= 2, 5000);
        System.out.println("Analytics: " + backend.received().size() + " requests reached the backend" + (sent ? "" : " (expected 2)"));
        backend.stop();
    }
}
