// Stand-in for Yandex Mobile Ads's SDK type com.yandex.mobile.ads.rewarded.RewardedAdEventListener (an ad network's SDK, not on Maven Central); called members only.
package com.yandex.mobile.ads.rewarded;

public interface RewardedAdEventListener {
}
