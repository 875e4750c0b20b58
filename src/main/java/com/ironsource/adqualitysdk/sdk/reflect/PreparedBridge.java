package com.ironsource.adqualitysdk.sdk.reflect;

import android.media.MediaPlayer;

/**
 * Wraps a MediaPlayerWrapper.PreparedListener and passes each prepared event, with the wrapper and
 * the MediaPlayer, to it in a ThreadRunner background task; onPrepared returns without waiting for
 * it.
 */
final class PreparedBridge implements MediaPlayerWrapper.PreparedListener {
    final MediaPlayerWrapper.PreparedListener listener;
    private ViewListenerBridge owner;

    PreparedBridge(ViewListenerBridge owner, MediaPlayerWrapper.PreparedListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onPrepared(final MediaPlayerWrapper mpw, final MediaPlayer player) {

        ThreadRunner.runInBackground(new Task() {
            @Override
            public void execute() {
                listener.onPrepared(mpw, player);
            }
        });


    }
}
