package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.MediaPlayer;

/** Stands in a media player's prepared listener: tells the SDK, then calls the listener it replaced. */
final class MediaPlayerWrapper implements MediaPlayer.OnPreparedListener {
    private final MediaPlayer.OnPreparedListener original;
    private final PreparedListener listener;

    MediaPlayerWrapper(MediaPlayer.OnPreparedListener original, PreparedListener listener) {
        this.original = original;
        this.listener = listener;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // The SDK hears first. The replaced listener then gets the same player, and a null one is
        // skipped, so a player with no listener can still be wrapped.
        listener.onPrepared(this, player);
        if (original != null) {
            original.onPrepared(player);
        }
    }

    interface PreparedListener {
        void onPrepared(MediaPlayerWrapper wrapper, MediaPlayer player);
    }
}
