// Stand-in for the ad mediation host's banner listener (an ad service, not in the project).
package com.ironsource.mediationsdk.adunit.adapter.listener;

import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;

/** The host places the view that a successful load hands it. */
public interface BannerAdListener extends AdapterAdListener {
    void onAdLoadSuccess(View adView, FrameLayout.LayoutParams layoutParams);

    void onAdOpened();

    void onAdClicked();
}
