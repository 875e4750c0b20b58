package com.pelrivia.android.webviewtexture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.pelrivia.android.Debug;

/**
 * A web view laid out at its texture's size. Each load starts a timer: when the page is not drawn
 * (TerminateLoadTimer()) within the timeout, the view asks its handler to destroy it.
 */
public class CustomWebView extends WebView {
    /** Milliseconds; 0 (not set) starts no timer. */
    private static int LoadHtmlTimeout;

    /**
     * Main looper, so the timeout and OnRequestDestroy run on the UI thread.
     */
    private final Handler timerHandler = new Handler(Looper.getMainLooper());
    private final Runnable loadTimeout = new Runnable() {
        @Override
        public void run() {
            Debug.Log("Android.VulkanWebView.LoadTimeout " + listenerId);
            // A load can begin before Initialize, which leaves no handler to ask.
            if (webViewHandler != null) {
                webViewHandler.OnRequestDestroy();
            }
        }
    };
    private IWebViewHandler webViewHandler;
    private int listenerId;

    public CustomWebView(Context context) {
        super(context);
    }

    /**
     * Static, so it applies to every instance's next load; for example, 5000 gives five seconds.
     */
    public static void SetLoadHtmlTimeout(int timeout) {
        LoadHtmlTimeout = timeout;
    }

    /** scale is the page's zoom in percent (0 keeps the default). */
    public void Initialize(int width, int height, int listenerId, int scale, IWebViewHandler handler) {
        this.listenerId = listenerId;
        this.webViewHandler = handler;
        setInitialScale(scale);
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        layout(0, 0, width, height);
    }

    @Override
    public void loadUrl(String url) {
        StartLoadTimer();
        super.loadUrl(url);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        StartLoadTimer();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    private void StartLoadTimer() {
        // Cancels the previous load's timer, so only the latest load can time out.
        TerminateLoadTimer();
        if (LoadHtmlTimeout > 0) {
            timerHandler.postDelayed(loadTimeout, LoadHtmlTimeout);
        }
    }

    public void TerminateLoadTimer() {
        timerHandler.removeCallbacks(loadTimeout);
    }

    @Override
    public void destroy() {
        // Stopped first, so the timeout cannot fire for a destroyed view.
        TerminateLoadTimer();
        super.destroy();
    }
}
