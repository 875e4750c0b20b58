// Stand-in for the Maticoo ad SDK's interstitials (an ad service, not in the project).
package com.maticoo.sdk.ad.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.maticoo.sdk.Maticoo;
import com.maticoo.sdk.ad.utils.error.Error;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * Placeholder interstitials (one solid colour over the app's current activity), one a placement.
 * A blank placement has no ad (error 209). A loaded ad shows once, for {@link #DURATION_MS} (a tap
 * is a click), then closes. Each event goes to the listener set for the placement at that time.
 */
public final class InterstitialAd {
    private static final long DURATION_MS = 1000;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Map<String, InterstitialAdListener> LISTENERS = new HashMap<>();
    private static final Map<String, Map<String, Object>> LOCAL_EXTRAS = new HashMap<>();
    private static final Set<String> READY = new HashSet<>();

    private InterstitialAd() {
    }

    public static void setAdListener(String placementId, InterstitialAdListener listener) {
        LISTENERS.put(placementId, listener);
    }

    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
        LOCAL_EXTRAS.put(placementId, localExtra);
    }

    public static boolean isReady(String placementId) {
        return READY.contains(placementId);
    }

    public static void loadAd(String placementId) {
        HANDLER.post(() -> {
            if (placementId == null || placementId.trim().isEmpty()) {
                notify(placementId, l -> l.onAdLoadFailed(placementId, new Error(209, "no fill")));
                return;
            }
            READY.add(placementId);
            notify(placementId, l -> l.onAdLoadSuccess(placementId));
        });
    }

    public static void showAd(String placementId) {
        Activity activity = Maticoo.getCurrentActivity();
        if (activity == null || !READY.remove(placementId)) {
            notify(placementId, l -> l.onAdDisplayFailed(placementId, new Error(-1, "ad is not ready")));
            return;
        }
        View view = new View(activity);
        view.setBackgroundColor(Color.rgb(33, 150, 243));
        view.setOnClickListener(v -> notify(placementId, l -> l.onAdClicked(placementId)));
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        notify(placementId, l -> l.onAdDisplayed(placementId));
        HANDLER.postDelayed(() -> {
            ((ViewGroup) view.getParent()).removeView(view);
            notify(placementId, l -> l.onAdClosed(placementId));
        }, DURATION_MS);
    }

    private static void notify(String placementId, Consumer<InterstitialAdListener> event) {
        InterstitialAdListener listener = LISTENERS.get(placementId);
        if (listener != null) {
            event.accept(listener);
        }
    }
}
