package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.MediaPlayer;

/** Stands in a video player's error listener: tells the SDK of the error, then lets the listener it replaced decide. */
final class VideoPlayer implements MediaPlayer.OnErrorListener {
    private final MediaPlayer.OnErrorListener original;
    private final ErrorListener listener;

    VideoPlayer(MediaPlayer.OnErrorListener original, ErrorListener listener) {
        this.original = original;
        this.listener = listener;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        // The SDK listener hears every error first. When a listener was replaced, that listener's
        // answer is returned, so the player behaves as it did before.
        boolean handled = listener.onError(this, player, what, extra);
        return original != null ? original.onError(player, what, extra) : handled;
    }

    interface ErrorListener {
        boolean onError(VideoPlayer videoPlayer, MediaPlayer player, int what, int extra);
    }
}
