/*
 * Drives PelriviaWebViewController under Robolectric with the choreographer paused, so time moves
 * only through idle and in 16 ms frames. Each test starts from a controller for a 40 by 20
 * texture. It then loads, draws, touches or destroys that controller and reads the private webView
 * and externalTexture fields by reflection to check what was built or freed. Touches are observed
 * through proxies wrapped around the web view's hidden provider.
 */
package com.pelrivia.android.webviewtexture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.google.firebase.MessagingUnityPlayerActivity;
import com.pelrivia.android.render.ExternalTexture;
import com.pelrivia.android.utils.RenderQueue;
import com.pelrivia.android.utils.UILoop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PelriviaWebViewControllerTest {
    private static final String PAGE = "<body style='background:#00ff00'>offer</body>";
    private UILoop loop;
    private PelriviaWebViewController controller;

    @Before
    public void setUp() {
        Robolectric.buildActivity(MessagingUnityPlayerActivity.class).setup();
        // Frames come at each 16 ms of the clock, as a display's would.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        loop = new UILoop(4);
        PelriviaWebViewController.Initialize(1000);
        controller = new PelriviaWebViewController(7, 40, 20, 100, false);
        // Runs the work the new controller queued, so webView is already set when the tests read
        // it. destroyBeforeTheQueuedCreateLeavesNoViewBehind builds its own controller so that it
        // avoids this step.
        idle(100);
    }

    @After
    public void tearDown() {
        // Destroys the loop made in setUp and fires one more render event, the same call the first
        // test makes after drawing.
        loop.Destroy();
        RenderQueue.OnRenderEvent();
    }

    /** Lets the clock run frame by frame. */
    private static void idle(long millis) {
        // Each pass idles one whole 16 ms frame, so the total rounds up to a multiple of 16:
        // idle(100) runs 7 frames, 112 ms, and idle(1500) runs 94 frames, 1504 ms.
        for (long time = 0; time < millis; time += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private Object field(String name) throws Exception {
        // getDeclaredField sees only fields declared on PelriviaWebViewController itself, so
        // renaming webView or externalTexture makes every test that reads them fail with
        // NoSuchFieldException.
        Field field = PelriviaWebViewController.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(controller);
    }

    private static Bitmap pixels(ExternalTexture texture) throws Exception {
        Field field = ExternalTexture.class.getDeclaredField("pixels");
        field.setAccessible(true);
        return (Bitmap) field.get(texture);
    }

    /**
     * Robolectric's WebView neither lays itself out nor renders HTML: the view gets the frame that
     * a device's web view takes at layout, and the page's green as its background.
     */
    private CustomWebView laidOutWebView() throws Exception {
        CustomWebView webView = (CustomWebView) field("webView");
        // Left and top stay 0, so setting right and bottom to the measured size gives the view
        // that size as its width and height.
        webView.setRight(webView.getMeasuredWidth());
        webView.setBottom(webView.getMeasuredHeight());
        webView.setBackground(new ColorDrawable(Color.GREEN));
        return webView;
    }

    @Test
    public void drawingALoadedPageFillsTheTextureAndStopsTheLoadTimerAtTheRenderEvent() throws Exception {
        CustomWebView webView = laidOutWebView();
        controller.loadHtml(PAGE, "https://localhost/");
        controller.draw();
        idle(100);
        assertEquals(PAGE, shadowOf(webView).getLastLoadDataWithBaseURL().data);
        Bitmap pixels = pixels((ExternalTexture) field("externalTexture"));
        assertEquals(40, pixels.getWidth());
        assertEquals(20, pixels.getHeight());
        // The texture has the constructor's width and height of 40 by 20, and (39, 19) is its
        // bottom-right pixel, so green there shows the draw filled the whole texture.
        assertEquals(Color.GREEN, pixels.getPixel(39, 19));

        // After the render event, about 1500 ms of frames pass and webView is still set. In
        // pageThatIsNotDrawnInTimeMakesTheControllerDestroyItself, the same wait without a
        // laid-out view or a render event leaves it null.
        RenderQueue.OnRenderEvent();
        idle(1500);
        assertNotNull(field("webView"));
    }

    @Test
    public void pageThatIsNotDrawnInTimeMakesTheControllerDestroyItself() throws Exception {
        CustomWebView webView = (CustomWebView) field("webView");
        controller.loadHtml(PAGE, "https://localhost/");
        controller.draw();
        idle(1500);
        assertNull(field("webView"));
        assertNull(field("externalTexture"));
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }

    @Test
    public void destroyFreesTheViewAndTheTexture() throws Exception {
        CustomWebView webView = laidOutWebView();
        controller.draw();
        idle(100);
        // Takes the bitmap while the field is still set, because destroy clears externalTexture
        // and the bitmap must then be found recycled.
        Bitmap pixels = pixels((ExternalTexture) field("externalTexture"));
        controller.destroy();
        idle(100);
        assertTrue(shadowOf(webView).wasDestroyCalled());
        assertTrue(pixels.isRecycled());
        assertNull(field("externalTexture"));
    }

    @Test
    public void destroyBeforeTheQueuedCreateLeavesNoViewBehind() throws Exception {
        // This fresh controller is destroyed before any idle, so the work it queued has not run;
        // after idling, neither field is set.
        controller = new PelriviaWebViewController(8, 40, 20, 100, false);
        controller.destroy();
        idle(100);
        assertNull(field("webView"));
        assertNull(field("externalTexture"));
    }

    @Test
    public void touchReachesTheWebViewAsDownAndUpAtTheScaledPoint() throws Exception {
        CustomWebView webView = laidOutWebView();
        List<MotionEvent> touches = recordTouches(webView);
        // Coordinates are fractions of the 40 by 20 texture: 0.5 × 40 = 20 and 0.25 × 20 = 5, the
        // point that both recorded events carry.
        controller.touch(0.5f, 0.25f);
        idle(100);
        assertEquals(2, touches.size());
        assertEquals(MotionEvent.ACTION_DOWN, touches.get(0).getAction());
        assertEquals(MotionEvent.ACTION_UP, touches.get(1).getAction());
        for (MotionEvent touch : touches) {
            assertEquals(20f, touch.getX(), 0f);
            assertEquals(5f, touch.getY(), 0f);
        }
    }

    /** Robolectric's WebView provider drops touches: this one records them first. */
    private static List<MotionEvent> recordTouches(WebView webView) throws Exception {
        List<MotionEvent> touches = new ArrayList<>();
        // mProvider is WebView's private delegate. It is swapped for a proxy that answers
        // getViewDelegate with a recording proxy and forwards every other call to the original
        // provider.
        Field providerField = WebView.class.getDeclaredField("mProvider");
        providerField.setAccessible(true);
        Object provider = providerField.get(webView);
        Class<?> providerType = Class.forName("android.webkit.WebViewProvider");
        Class<?> delegateType = Class.forName("android.webkit.WebViewProvider$ViewDelegate");
        Object delegate = Proxy.newProxyInstance(delegateType.getClassLoader(), new Class<?>[] {delegateType},
                (proxy, method, args) -> {
                    // MotionEvent.obtain copies the event, so the recorded one keeps its action
                    // and coordinates even if the original is recycled afterwards.
                    if (method.getName().equals("onTouchEvent")) {
                        touches.add(MotionEvent.obtain((MotionEvent) args[0]));
                    }
                    return invoke(method, providerType.getMethod("getViewDelegate").invoke(provider), args);
                });
        providerField.set(webView, Proxy.newProxyInstance(providerType.getClassLoader(), new Class<?>[] {providerType},
                (proxy, method, args) -> method.getName().equals("getViewDelegate") ? delegate : invoke(method, provider, args)));
        return touches;
    }

    /**
     * Unwraps InvocationTargetException so the exception thrown by the real provider or delegate
     * reaches the caller as itself rather than wrapped by reflection.
     */
    private static Object invoke(java.lang.reflect.Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
