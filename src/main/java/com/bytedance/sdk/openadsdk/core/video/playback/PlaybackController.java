package com.bytedance.sdk.openadsdk.core.video.playback;

import android.view.View;

/**
 * Controls video playback.
 */
public interface PlaybackController {

    void play();

    void pause();

    void reset();

    /**
     * Declared separately from reset, so the two calls are not interchangeable in the contract.
     */
    void release();

    /**
     * Returns the view the video is rendered in.
     */
    View getVideoView();
}
