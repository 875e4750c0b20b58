// Stand-in for Yandex Mobile Ads's SDK type com.yandex.mobile.ads.interstitial.InterstitialAdEventListener (an ad network's SDK, not on Maven Central); called members only.
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
}
