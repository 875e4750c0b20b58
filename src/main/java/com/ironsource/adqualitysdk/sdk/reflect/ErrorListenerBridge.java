package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.MediaPlayer;

/**
 * Wraps a VideoPlayer.ErrorListener and passes each error, with the player and both codes, to it
 * in a background task started through ThreadRunner.
 */
final class ErrorListenerBridge implements VideoPlayer.ErrorListener {
    final VideoPlayer.ErrorListener listener;
    private ViewListenerBridge owner;

    ErrorListenerBridge(ViewListenerBridge owner, VideoPlayer.ErrorListener listener) {
        this.owner = owner;
        this.listener = listener;
    }
    @Override
    public final boolean onError(VideoPlayer pl, MediaPlayer player, int mres, int res) {

        ThreadRunner.runInBackground(new Task() {
            @Override
            public void execute() {
                ErrorListenerBridge.this.listener.onError(pl, player, mres, res);
            }
        });
        // Returns false without waiting, so the wrapped listener's own return value is never used.
        return false;
    }
}
