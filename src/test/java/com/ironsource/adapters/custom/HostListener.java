/*
 * Records each callback the adapters under test send to the mediation host as a readable string in
 * one shared list, so a test can check the exact sequence with a single equals. Init, interstitial
 * and rewarded callbacks land here directly. Banner callbacks arrive through a separate anonymous
 * listener that forwards most of them to the same methods, so banner and full-screen events
 * interleave in one ordered list.
 */
package com.ironsource.adapters.custom;

import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;

import java.util.ArrayList;
import java.util.List;

/**
 * The mediation host's listener in the adapters' tests: records each call. Its banner listener is
 * a banner listener only, as a host's may be.
 */
public class HostListener implements NetworkInitializationListener, InterstitialAdListener,
        RewardedVideoAdListener {
    /**
     * Insertion order is the order the adapters called back, and tests compare the list whole, so
     * an extra or reordered callback fails them. Failure entries keep only the code, except load
     * failures, which also carry the error type and message.
     */
    public final List<String> calls = new ArrayList<>();
    /**
     * Holds the view from the last banner load, so a test can place it in an activity; null until
     * a banner loads.
     */
    public View banner;
    public final BannerAdListener bannerListener = new BannerAdListener() {
        @Override public void onAdLoadSuccess(View view, FrameLayout.LayoutParams params) {
            banner = view;
            // The entry is the pixel size from the layout params; for example 320x50 dp at density
            // 1.5 reads "loadSuccess 480x75".
            calls.add("loadSuccess " + params.width + "x" + params.height);
        }
        // The view-less overload and the remaining banner callbacks forward to the outer listener,
        // so they record exactly like the full-screen entries.
        @Override public void onAdLoadSuccess() { HostListener.this.onAdLoadSuccess(); }
        @Override public void onAdLoadFailed(AdapterErrorType type, int code, String message) {
            HostListener.this.onAdLoadFailed(type, code, message);
        }
        @Override public void onAdOpened() { HostListener.this.onAdOpened(); }
        @Override public void onAdClicked() { HostListener.this.onAdClicked(); }
    };

    @Override public void onInitSuccess() { calls.add("initSuccess"); }
    @Override public void onInitFailed(int code, String message) { calls.add("initFailed " + code); }
    @Override public void onAdLoadSuccess() { calls.add("loadSuccess"); }
    @Override public void onAdLoadFailed(AdapterErrorType type, int code, String message) {
        calls.add("loadFailed " + type + " " + code + " " + message);
    }
    @Override public void onAdOpened() { calls.add("opened"); }
    @Override public void onAdShowSuccess() { calls.add("showSuccess"); }
    @Override public void onAdShowFailed(int code, String message) { calls.add("showFailed " + code); }
    @Override public void onAdClicked() { calls.add("clicked"); }
    @Override public void onAdClosed() { calls.add("closed"); }
    @Override public void onAdStarted() { calls.add("started"); }
    @Override public void onAdEnded() { calls.add("ended"); }
    @Override public void onAdRewarded() { calls.add("rewarded"); }
}
