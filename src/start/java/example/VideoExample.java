/*
 * Has the engine's player, the first child of the activity's content view, play a cache-dir file
 * of 1024 zero bytes that Robolectric's MediaPlayer is told lasts 1500 ms. play calls playVideo on
 * a pool thread through CompletableFuture. While the call is pending it runs the main looper in 20
 * ms steps, then idles it once more before taking the result. run then advances the main looper
 * 1600 ms, past the video's end, and prints the player's paused state and child count again.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.concurrent.CompletableFuture;

/**
 * The engine asks its player to play a full-screen video from its own thread: a short local file
 * that plays to its end.
 */
public final class VideoExample {
    private VideoExample() {
    }

    public static void run(Activity activity) {
        UnityPlayer player = (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        File video = new File(activity.getCacheDir(), "intro.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Robolectric's MediaPlayer decodes nothing: it is told that the file is a 1.5 s video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(1500, 100));
        System.out.println("Video: plays " + play(player, video.getPath()) + ", player paused " + player.isPaused()
                + ", views on the player " + player.getChildCount());
        // 1600 ms is 100 ms beyond the 1500 ms length given to the shadow, so the end of the video
        // has been reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        System.out.println("Video: after its end, player paused " + player.isPaused() + ", views on the player " + player.getChildCount());
    }

    private static boolean play(UnityPlayer player, String path) {
        // The last argument is the callback that prints when the video ends.
        CompletableFuture<Boolean> result = CompletableFuture.supplyAsync(() -> player.playVideo(path, Color.BLACK, 0, 1,
                false, 0, 0, () -> System.out.println("Video: ended, view removed")));
        // The main looper keeps running while the pool thread is inside playVideo, so main-thread
        // work that the call posts can proceed.
        while (!result.isDone()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return result.join();
    }
}
