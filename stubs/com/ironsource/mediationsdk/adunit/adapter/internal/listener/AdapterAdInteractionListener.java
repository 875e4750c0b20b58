// Stand-in for the ad mediation host's fullscreen ad listener (an ad service, not in the project).
package com.ironsource.mediationsdk.adunit.adapter.internal.listener;

/** Load and show events of a fullscreen ad unit. */
public interface AdapterAdInteractionListener extends AdapterAdListener {
    void onAdOpened();

    void onAdShowSuccess();

    void onAdShowFailed(int errorCode, String errorMessage);

    void onAdClicked();

    void onAdClosed();
}
