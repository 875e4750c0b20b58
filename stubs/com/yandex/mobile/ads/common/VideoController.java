// Stand-in for Yandex Mobile Ads's SDK type com.yandex.mobile.ads.common.VideoController (an ad network's SDK, not on Maven Central); called members only.
package com.yandex.mobile.ads.common;

/** Controls an ad's video; tells its listener. */
public class VideoController {
    private VideoEventListener listener;

    public void setVideoEventListener(VideoEventListener listener) {
        this.listener = listener;
    }
}
