/*
 * Drives a web view whose output is drawn into a Vulkan external texture, for callers off the UI
 * thread. Creation, loading and drawing are queued on UILoop, so they run in order on the UI
 * thread, a few per frame. Touch and destroy skip the queue and go straight to runOnUiThread. The
 * webView and externalTexture fields are set and cleared only inside UI-thread runnables. Every
 * queued action therefore checks them for null, and does nothing if creation has not run yet or
 * destroy already has.
 */
package com.pelrivia.android.webviewtexture;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.pelrivia.android.Debug;
import com.pelrivia.android.NativeClass;
import com.pelrivia.android.render.ExternalTexture;
import com.pelrivia.android.render.VulkanExternalTexture;
import com.pelrivia.android.utils.UILoop;
import com.unity3d.player.UnityPlayer;

public class PelriviaWebViewController extends NativeClass implements IWebViewHandler {

    private CustomWebView webView;
    private ExternalTexture externalTexture;
    /**
     * Written on the caller's thread in destroy and read on the UI thread by the create runnable,
     * hence volatile.
     */
    private volatile boolean destroyed;


    /**
     * Handed to the texture on each draw so it can stop the web view's load timer; it does nothing
     * once webView is null.
     */
    class TimerTerminator implements Runnable {
        @Override
        public void run() {
            if (webView != null) {
                webView.TerminateLoadTimer();
            }
        }
    }

    public PelriviaWebViewController(final int listenerId, final int width, final int height,
                                    final int scale, final boolean showDebugView) {
        super(listenerId);

        UILoop.Schedule(
                new Runnable() {
                    @Override
                    public void run() {
                        Debug.Log("Android.VulkanWebView.Create");
                        if (destroyed) return;

                        webView = createWebView(width, height,
                                scale, showDebugView);
                        // The texture is bound to the new view, so it can only be made after
                        // createWebView returns.
                        externalTexture = new VulkanExternalTexture(
                                webView, listenerId);
                    }
                }
        );
    }

    /**
     * Static, so it needs no controller instance; it only forwards the timeout to CustomWebView.
     */
    public static void Initialize(final int timerTimeout) {
        CustomWebView.SetLoadHtmlTimeout(timerTimeout);
    }

    private CustomWebView createWebView(int width, int height, int scale, boolean showDebugView) {
        CustomWebView webView = new CustomWebView(UnityPlayer.currentActivity);
        webView.Initialize(width, height, getListenerId(), scale, this);

        // With showDebugView the view is also added to the activity's layout at the requested
        // size, so it appears on screen.
        if (showDebugView) {
            LinearLayout linearLayout = new LinearLayout(UnityPlayer.currentActivity);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width, height);
            linearLayout.addView(webView, linearLayoutParams);
            UnityPlayer.currentActivity.addContentView(linearLayout, linearLayoutParams);
        }

        return webView;
    }

    @Deprecated
    public void loadUrl(final String url) {
        UILoop.Schedule(
                new Runnable() {
                    @Override
                    public void run() {
                        if (webView == null) return;
                        webView.loadUrl(url);
                    }
                });
    }

    public void loadHtml(final String data, final String baseUrl) {
        UILoop.Schedule(
                new Runnable() {
                    @Override
                    public void run() {
                        if (webView == null) return;
                        // The HTML is passed as data with baseUrl as its origin, so relative links
                        // resolve against baseUrl; no history URL is set.
                        webView.loadDataWithBaseURL(baseUrl, data, "text/html; charset=utf-8", "UTF-8", null);
                    }
                }
        );
    }

    public void draw() {
        UILoop.Schedule(
                new Runnable() {
                    @Override
                    public void run() {
                        if (externalTexture != null) {
                            externalTexture.Draw(new TimerTerminator());
                        }
                    }
                }
        );
    }

    /**
     * xPos and yPos are fractions of the view's size: 0.5 and 0.25 on an 800x600 view tap at 400,
     * 150.
     */
    public void touch(final float xPos, final float yPos) {
        UILoop.RunInUIThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (webView == null) return;

                        long downTime = SystemClock.uptimeMillis();
                        // Down and up share the same times, so the pair reads as one quick tap at
                        // a single point.
                        long eventTime = SystemClock.uptimeMillis() + 100;
                        final float x = webView.getWidth() * xPos;
                        final float y = webView.getHeight() * yPos;
                        int metaState = 0;

                        MotionEvent motionEventDown = MotionEvent.obtain(
                                downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, metaState);
                        webView.onTouchEvent(motionEventDown);

                        MotionEvent motionEventUp = MotionEvent.obtain(
                                downTime, eventTime, MotionEvent.ACTION_UP, x, y, metaState);
                        webView.onTouchEvent(motionEventUp);
                    }
                }
        );
    }

    /**
     * Runs directly, not through the queue, so it can overtake a pending create; the create then
     * sees the destroyed flag and builds nothing.
     */
    public void destroy() {
        destroyed = true;
        UILoop.RunInUIThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Debug.Log("Android.VulkanWebView.Destroy");

                        // Both fields are nulled so that queued load, draw or touch runnables that
                        // still run afterwards find nothing to act on.
                        if (webView != null) {
                            webView.destroy();
                            webView = null;
                        }

                        if (externalTexture != null) {
                            externalTexture.Destroy();
                            externalTexture = null;
                        }
                    }
                }
        );
    }

    /**
     * Routes the handler callback into the same teardown as an explicit destroy, including setting
     * the destroyed flag.
     */
    @Override
    public void OnRequestDestroy() {
        destroy();
    }
}
