// Stand-in for what the FiveAd (LINE Ads Network) SDK's fullscreen ads share (an ad service, not in the project).
package com.five_corp.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * A placeholder fullscreen ad for one slot (one solid colour over the activity). A blank slot id
 * has no ad. A loaded ad shows once: it starts, plays for {@link #DURATION_MS} (a tap is a click),
 * is viewed through and closes.
 */
abstract class FiveAdFullscreen implements FiveAdInterface {
    private static final long DURATION_MS = 1000;

    private final Activity activity;
    private final String slotId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FiveAdLoadListener loadListener;
    private FiveAdViewEventListener viewEventListener;
    private FiveAdState state = FiveAdState.NOT_LOADED;

    FiveAdFullscreen(Activity activity, String slotId) {
        this.activity = activity;
        this.slotId = slotId;
    }

    public void setLoadListener(FiveAdLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setViewEventListener(FiveAdViewEventListener viewEventListener) {
        this.viewEventListener = viewEventListener;
    }

    public FiveAdState getState() {
        return state;
    }

    public void loadAdAsync() {
        state = FiveAdState.LOADING;
        handler.post(() -> {
            if (slotId == null || slotId.trim().isEmpty()) {
                state = FiveAdState.ERROR;
                loadListener.onFiveAdLoadError(this, FiveAdErrorCode.NO_AD);
                return;
            }
            state = FiveAdState.LOADED;
            loadListener.onFiveAdLoad(this);
        });
    }

    public boolean show() {
        if (state != FiveAdState.LOADED) {
            return false;
        }
        state = FiveAdState.SHOWING;
        View view = new View(activity);
        view.setBackgroundColor(Color.rgb(6, 199, 85));
        view.setOnClickListener(v -> viewEventListener.onFiveAdClick(this));
        activity.addContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.post(() -> {
            viewEventListener.onFiveAdImpression(this);
            viewEventListener.onFiveAdStart(this);
        });
        handler.postDelayed(() -> {
            viewEventListener.onFiveAdViewThrough(this);
            ((ViewGroup) view.getParent()).removeView(view);
            state = FiveAdState.CLOSED;
            viewEventListener.onFiveAdClose(this);
        }, DURATION_MS);
        return true;
    }
}
