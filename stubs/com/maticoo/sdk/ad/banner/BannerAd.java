// Stand-in for the Maticoo ad SDK's banner (an ad service, not in the project).
package com.maticoo.sdk.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.maticoo.sdk.ad.utils.error.Error;

import java.util.Map;

/**
 * A 320x50 dp placeholder banner (one solid colour) for one placement. A blank placement has no
 * ad (error 209); for an activity that is closing the load is dropped without an error object. The
 * banner counts as shown once it is placed in a window; a tap is a click.
 */
public class BannerAd {
    private final Activity activity;
    private final BannerAdOptions options;
    private BannerAdListener listener;
    private Map<String, Object> localExtra;
    private View view;

    public BannerAd(Activity activity, BannerAdOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public void setAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void loadAd() {
        String placementId = options.placementId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return; // destroyed
            }
            if (placementId == null || placementId.trim().isEmpty()) {
                listener.onBannerAdFailed(placementId, new Error(209, "no fill"));
                return;
            }
            if (activity.isFinishing() || activity.isDestroyed()) {
                listener.onBannerAdFailed(placementId, null);
                return;
            }
            float density = activity.getResources().getDisplayMetrics().density;
            view = new View(activity);
            view.setBackgroundColor(Color.rgb(33, 150, 243));
            view.setLayoutParams(new ViewGroup.LayoutParams((int) (320 * density), (int) (50 * density)));
            view.setOnClickListener(v -> listener.onBannerAdClicked(placementId));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) {
                        listener.onBannerAdShow(placementId);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onBannerAdReady(placementId, view);
        });
    }

    public void destroy() {
        listener = null;
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
