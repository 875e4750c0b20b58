// Stand-in for the ad mediation host's interstitial listener (an ad service, not in the project).
package com.ironsource.mediationsdk.adunit.adapter.listener;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdInteractionListener;

public interface InterstitialAdListener extends AdapterAdInteractionListener {
    void onAdStarted();

    void onAdEnded();
}
