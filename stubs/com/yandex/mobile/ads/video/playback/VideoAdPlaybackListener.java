// Stand-in for Yandex Mobile Ads's SDK type com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener (an ad network's SDK, not on Maven Central); called members only.
package com.yandex.mobile.ads.video.playback;

public interface VideoAdPlaybackListener {
}
