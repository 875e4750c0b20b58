// Stand-in for the game engine's player view (UnityPlayer); the engine itself is not in the project.
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The engine's view that fills its activity: the plug-ins find the activity through
 * {@link #currentActivity}, and the engine's video coordinator adds and removes views on it and
 * is paused and resumed with it.
 */
public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;
    private boolean paused;
    private final U video = new U(this);

    /**
     * No engine is loaded or started here, unlike the real player view.
     */
    public UnityPlayer(Context context) {
        super(context);
    }

    public void removeViewFromPlayer(View view) {
        removeView(view);
    }

    public void onPause() {
        paused = true;
        u.Log(3, "UnityPlayer paused");
        video.c();
    }

    /** The player stays paused under a video that is still on screen, which resumes instead. */
    public void onResume() {
        u.Log(3, "UnityPlayer resumed");
        video.d();
        paused = video.f != null;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * The engine's request to play a full-screen video (M describes the arguments). It blocks
     * until the video plays or fails, so it never runs on the UI thread; onVideoEnded runs when
     * the video view is removed.
     */
    public boolean playVideo(String video, int backgroundColor, int controlMode, int scalingMode, boolean isUrl, long offset, long length, Runnable onVideoEnded) {
        return this.video.a(getContext(), video, backgroundColor, controlMode, scalingMode, isUrl, offset, length, (n) onVideoEnded::run);
    }

    /** The engine's listener for the end of a full-screen video. */
    interface n extends U.a_2 {
        void a();
    }
}
