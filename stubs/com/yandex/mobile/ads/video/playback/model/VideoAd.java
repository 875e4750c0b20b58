// Stand-in for Yandex Mobile Ads's SDK type com.yandex.mobile.ads.video.playback.model.VideoAd (an ad network's SDK, not on Maven Central); called members only.
package com.yandex.mobile.ads.video.playback.model;

/** A video ad: its info and media file. */
public class VideoAd {
    private final String info;
    private final MediaFile mediaFile;

    public VideoAd(String info, MediaFile mediaFile) {
        this.info = info;
        this.mediaFile = mediaFile;
    }

    public String getInfo() {
        return info;
    }

    public MediaFile getMediaFile() {
        return mediaFile;
    }
}
