// Stand-in for the engine's full-screen video view (com.unity3d.player.M), beside U; the engine itself is not in the project.
package com.unity3d.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays one video file or URL with MediaPlayer on a surface over the given background colour and
 * reports its states to O. The engine's on-screen controls (controlMode) are not drawn.
 */
class M extends FrameLayout implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, SurfaceHolder.Callback {
    private final O callback;
    private final int scalingMode;
    private final SurfaceView surface;
    private MediaPlayer player;
    private boolean prepared;

    /**
     * scalingMode: 0 the video's own size, 1 fit inside, 2 fill (both keep the aspect ratio), 3
     * stretch. A file is read from offset for length bytes (the whole file when length is 0).
     */
    M(Context context, String video, int backgroundColor, int controlMode, int scalingMode, boolean isUrl, long offset, long length, O callback) {
        super(context);
        this.callback = callback;
        this.scalingMode = scalingMode;
        setBackgroundColor(backgroundColor);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        player = new MediaPlayer();
        player.setOnPreparedListener(this);
        player.setOnErrorListener(this);
        player.setOnCompletionListener(this);
        try {
            if (isUrl) {
                player.setDataSource(context, Uri.parse(video));
            } else if (length > 0) {
                try (FileInputStream in = new FileInputStream(video)) {
                    player.setDataSource(in.getFD(), offset, length);
                }
            } else {
                player.setDataSource(video);
            }
            callback.a(0);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            u.Log(6, "Could not open video " + video + ": " + e);
            destroyPlayer();
            callback.a(2);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        updateVideoLayout();
        callback.a(1);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        u.Log(6, "Video error " + what + ", " + extra);
        if (prepared) {
            callback.a(3);
            callback.b();
        } else {
            destroyPlayer();
            callback.a(2);
        }
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        callback.b();
    }

    void destroyPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** Sizes the video's surface inside this view by the scaling mode (on the UI thread). */
    void updateVideoLayout() {
        post(() -> {
            int videoWidth = prepared && player != null ? player.getVideoWidth() : 0;
            int videoHeight = prepared && player != null ? player.getVideoHeight() : 0;
            int width = LayoutParams.MATCH_PARENT;
            int height = LayoutParams.MATCH_PARENT;
            if (videoWidth > 0 && videoHeight > 0 && getWidth() > 0 && getHeight() > 0 && scalingMode != 3) {
                float fitX = getWidth() / (float) videoWidth;
                float fitY = getHeight() / (float) videoHeight;
                float scale = scalingMode == 0 ? 1f : scalingMode == 1 ? Math.min(fitX, fitY) : Math.max(fitX, fitY);
                width = Math.round(videoWidth * scale);
                height = Math.round(videoHeight * scale);
            }
            surface.setLayoutParams(new LayoutParams(width, height, Gravity.CENTER));
        });
    }

    /** Stops a preparation that has not finished; nothing was started. */
    void cancelOnPrepare() {
        if (player != null && !prepared) {
            destroyPlayer();
            callback.a(2);
        }
    }

    /** Whether the video is not playing (paused by itself, ended or gone). */
    boolean a() {
        return player == null || !player.isPlaying();
    }

    void pause() {
        if (player != null && prepared) {
            player.pause();
        }
    }

    void start() {
        if (player != null && prepared) {
            player.start();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
