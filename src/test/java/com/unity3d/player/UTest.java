/*
 * Plays videos through U and UnityPlayer, with ShadowMediaPlayer supplying each file's duration
 * and preparation delay or an error. The playing call runs on a pool thread while the test runs
 * the UI thread until that call returns. The tests then check the view added to the player,
 * whether the player is paused and how often the end callback ran.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;

import example.Looping;

@RunWith(RobolectricTestRunner.class)
public class UTest {
    private static final String VIDEO = "/sdcard/intro.mp4";
    private Activity activity;
    private UnityPlayer player;
    private U controller;
    private int ended;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        player = new UnityPlayer(activity);
        controller = new U(player);
    }

    /** Calls U.a(...) on an engine thread and lets the UI thread run until it returns. */
    private boolean play() {
        // supplyAsync runs the call on the common pool. The main looper then runs until the call
        // finishes or 10000 ms pass, and is drained once more so the last work it posted has run.
        CompletableFuture<Boolean> result = CompletableFuture.supplyAsync(() -> controller.a(activity, VIDEO,
                Color.BLACK, 0, 1, false, 0, 0, (UnityPlayer.n) () -> ended++));
        Looping.idleUntil(result::isDone, 10000);
        shadowOf(Looper.getMainLooper()).idle();
        return result.getNow(null);
    }

    @Test
    public void preparedVideoPlaysOverThePausedPlayerUntilItsEnd() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new MediaInfo(1000, 50));
        assertTrue(play());
        assertTrue(player.getChildAt(0) instanceof M);
        assertTrue(player.isPaused());
        assertTrue(controller.i);
        assertFalse(controller.f.a());

        // MediaInfo(1000, 50) describes a 1000 ms video that prepares after 50 ms. Idling 1100 ms
        // passes its end, which removes the view, calls the end callback once and resumes the
        // player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(0, player.getChildCount());
        assertEquals(1, ended);
        assertFalse(player.isPaused());
    }

    @Test
    public void pausingTheLauncherActivityPausesTheVideoUntilItResumes() {
        // The 3000 ms video is still playing through the pause and the resume, so the changes seen
        // come from the activity's lifecycle rather than the video ending.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new MediaInfo(3000, 50));
        ActivityController<UnityPlayerActivityWithANRWatchDog> launcher =
                Robolectric.buildActivity(UnityPlayerActivityWithANRWatchDog.class).setup();
        UnityPlayer engine = (UnityPlayer) ((ViewGroup) launcher.get().findViewById(android.R.id.content)).getChildAt(0);
        try {
            CompletableFuture<Boolean> result = CompletableFuture.supplyAsync(() -> engine.playVideo(VIDEO,
                    Color.BLACK, 0, 1, false, 0, 0, () -> ended++));
            Looping.idleUntil(result::isDone, 10000);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(result.join());
            M video = (M) engine.getChildAt(0);
            assertFalse(video.a());
            launcher.pause();
            assertTrue(video.a());
            launcher.resume();
            assertFalse(video.a());
            // The player itself stays paused after the resume while the video is still shown over
            // it.
            assertTrue(engine.isPaused());
        } finally {
            // The launcher activity starts a watchdog thread, which is stopped here even when an
            // assertion fails.
            Looping.stopWatchdogs();
        }
    }

    @Test
    public void videoThatFailsToPrepareReturnsFalseAndResumesThePlayer() {
        ShadowMediaPlayer.addException(DataSource.toDataSource(VIDEO), new IOException("unreadable"));
        // A data source that throws IOException makes the call return false. The end callback
        // still runs once, and the player is left with no child and not paused.
        assertFalse(play());
        assertEquals(0, player.getChildCount());
        assertEquals(1, ended);
        assertFalse(player.isPaused());
    }

    @Test
    public void pauseWhilePreparingCancelsThePreparation() {
        // A preparation delay of -1 means ShadowMediaPlayer never finishes preparing by itself, so
        // the engine-thread call stays blocked until c() runs. The create listener captures the
        // shadow so the test can check that the player ended in END.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new MediaInfo(1000, -1));
        ShadowMediaPlayer[] media = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> media[0] = shadow);
        CompletableFuture<Boolean> result = CompletableFuture.supplyAsync(() -> controller.a(activity, VIDEO,
                Color.BLACK, 0, 1, false, 0, 0, (UnityPlayer.n) () -> ended++));
        Looping.idleUntil(() -> controller.g == 0, 10000);
        controller.c();
        assertFalse(result.join());
        assertEquals(ShadowMediaPlayer.State.END, media[0].getState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, player.getChildCount());
        assertFalse(player.isPaused());
    }
}
