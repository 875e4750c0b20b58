// Stand-in for the Kidoz ad SDK's rewarded ad (an ad service, not in the project).
package com.kidoz.sdk.api.ads.fullscreen.rewarded;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kidoz.sdk.api.Kidoz;
import com.kidoz.sdk.api.general.KidozError;

/**
 * A placeholder rewarded (one solid colour over the activity): loads when the SDK has fill, shows
 * once, plays for {@link #DURATION_MS}, grants the reward at its end and closes.
 */
public class RewardedAd {
    private static final long DURATION_MS = 1000;

    private final Activity activity;
    private final RewardedAdCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    private RewardedAd(Activity activity, RewardedAdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public static void load(Activity activity, RewardedAdCallback callback) {
        RewardedAd ad = new RewardedAd(activity, callback);
        ad.handler.post(() -> {
            if (!Kidoz.hasFill()) {
                callback.onAdFailedToLoad(new KidozError(10404, "No fill"));
                return;
            }
            ad.loaded = true;
            callback.onAdLoaded(ad);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            callback.onAdFailedToShow(new KidozError(-1, "Ad is not loaded"));
            return;
        }
        loaded = false;
        View view = new View(activity);
        view.setBackgroundColor(Color.rgb(255, 152, 0));
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        callback.onAdShown(this);
        callback.onAdImpression();
        // Every show here earns the reward after one second; it can't be skipped or cut short.
        handler.postDelayed(() -> {
            // played to its end: the viewer has earned the reward
            callback.onRewardReceived();
            ((ViewGroup) view.getParent()).removeView(view);
            callback.onAdClosed(this);
        }, DURATION_MS);
    }
}
