// Stand-in for Yandex Mobile Ads's SDK type com.yandex.mobile.ads.video.playback.model.MediaFile (an ad network's SDK, not on Maven Central); called members only.
package com.yandex.mobile.ads.video.playback.model;

/** A video's media file: its URL. */
public class MediaFile {
    private final String url;

    public MediaFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
