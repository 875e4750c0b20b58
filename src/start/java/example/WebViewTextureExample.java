package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pelrivia.android.utils.RenderQueue;
import com.pelrivia.android.utils.UILoop;
import com.pelrivia.android.webviewtexture.PelriviaWebViewController;

import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * The game's scripts show a small HTML page in a texture: they load it, draw it (the engine's
 * render thread then takes the frame), touch it and destroy it. A second page is never drawn, so
 * its load timer destroys it.
 */
public final class WebViewTextureExample {
    private static final String PAGE = "<html><body style='background:#2050a0;color:white'><h1>Daily offer</h1></body></html>";

    private WebViewTextureExample() {
    }

    public static void run(Activity activity) {
        // Robolectric runs the Choreographer's frames at once unless paused; a display gives one each 16 ms.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // The loop is made before the controllers and destroyed at the end.
        UILoop loop = new UILoop(4);
        PelriviaWebViewController.Initialize(1000);
        PelriviaWebViewController controller = new PelriviaWebViewController(1, 320, 180, 100, false);
        controller.loadHtml(PAGE, "https://localhost/");
        controller.draw();
        // 100 ms runs 7 frames of 16 ms, 112 ms in all.
        frames(100);
        // OnRenderEvent runs on its own thread, as the engine's render thread calls it. The join
        // makes the print below follow it.
        Thread render = new Thread(RenderQueue::OnRenderEvent, "render thread");
        render.start();
        try {
            render.join();
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the example goes on.
            Thread.currentThread().interrupt();
        }
        System.out.println("WebView: page loaded and drawn; the render event took the frame");
        controller.touch(0.5f, 0.5f);
        frames(1500);
        System.out.println("WebView: touched at the centre; still shown after the load timeout");
        controller.destroy();
        frames(100);
        System.out.println("WebView: destroyed");

        PelriviaWebViewController undrawn = new PelriviaWebViewController(2, 320, 180, 100, false);
        undrawn.loadHtml(PAGE, "https://localhost/");
        System.out.println("WebView: a second page, never drawn");
        // Without a draw, the load timer ends this page; no destroy is called.
        frames(1500);
        loop.Destroy();
        // Unpausing restores Robolectric's default for code that runs later.
        ShadowChoreographer.setPaused(false);
    }

    /** Lets the clock run frame by frame. */
    private static void frames(long millis) {
        // Steps of 16 ms until the time reaches millis: 1500 gives 94 frames, 1504 ms.
        for (long time = 0; time < millis; time += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
