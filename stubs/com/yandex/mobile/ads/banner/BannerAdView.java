// Stand-in for Yandex Mobile Ads's SDK type com.yandex.mobile.ads.banner.BannerAdView (an ad network's SDK, not on Maven Central); called members only.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view; tells its listener. */
public class BannerAdView extends FrameLayout {
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        // This stub keeps the listener but never calls it, unlike the SDK, which reports banner
        // events.
        this.listener = listener;
    }
}
