package com.bytedance.sdk.openadsdk.core.video.playback;

import android.os.Bundle;

/**
 * Receives playback events.
 */
public interface PlaybackListener {

    void onPlayStart();

    void onPlayError();

    /**
     * @param progress buffered progress
     */
    void onBufferUpdate(int progress);

    void onVideoPrepared();

    /**
     * This interface fixes no keys or value types for the bundle; both are left to the caller and
     * the implementation.
     */
    void onExtraInfo(Bundle extraInfo);

    /**
     * @param timeMillis target time in milliseconds
     */
    boolean onSeekRequest(long timeMillis, boolean skipInterceptor);
}
