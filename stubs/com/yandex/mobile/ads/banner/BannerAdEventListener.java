// Stand-in for Yandex Mobile Ads's SDK type com.yandex.mobile.ads.banner.BannerAdEventListener (an ad network's SDK, not on Maven Central); called members only.
package com.yandex.mobile.ads.banner;

public interface BannerAdEventListener {
}
