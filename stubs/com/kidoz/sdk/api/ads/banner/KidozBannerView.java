// Stand-in for the Kidoz ad SDK's banner view (an ad service, not in the project).
package com.kidoz.sdk.api.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kidoz.sdk.api.Kidoz;
import com.kidoz.sdk.api.general.KidozError;
import com.kidoz.sdk.api.general.utils.ScreenUtils;

/** A 320x50 dp placeholder banner (one solid colour), hidden until it is loaded and shown. */
public class KidozBannerView extends FrameLayout {
    private BannerAdCallback listener;
    private boolean loaded;

    public KidozBannerView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.rgb(255, 152, 0));
        setVisibility(View.GONE);
    }

    /** Sizes the banner without adding it to the activity: whoever shows it places it. */
    public void setLayoutWithoutShowing() {
        setLayoutParams(new FrameLayout.LayoutParams((int) ScreenUtils.convertDpToPixel(320f),
                (int) ScreenUtils.convertDpToPixel(50f)));
    }

    public void setKidozBannerListener(BannerAdCallback listener) {
        this.listener = listener;
    }

    public void load() {
        // No ad is requested here: fill depends only on how Kidoz was started.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!Kidoz.hasFill()) {
                listener.onAdFailedToLoad(new KidozError(10404, "No fill"));
                return;
            }
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public void show() {
        if (!loaded) {
            listener.onAdFailedToShow(new KidozError(-1, "Banner is not loaded"));
            return;
        }
        setVisibility(View.VISIBLE);
        listener.onAdShown();
        listener.onAdImpression();
    }

    public void hide() {
        setVisibility(View.GONE);
        loaded = false;
        listener.onAdClosed();
    }
}
