package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;
import android.webkit.WebView;

/**
 * The script runtime of one ad network: the scope its scripts run in, the functions of the
 * configuration that matched the network's SDK, the bridge to that SDK, the dispatcher of the
 * native calls, and the Android context they run with.
 */
public class WebViewBridge {
    private final Context context;
    private final String tag;
    private final AppConfig runtime;
    private final Request scope;
    private final BridgeBase bridge;
    private final MaioCallHandler dispatcher;

    public WebViewBridge(Context context, String tag, AppConfig runtime, Request scope, BridgeBase bridge,
                         MaioCallHandler dispatcher) {
        this.context = context;
        this.tag = tag;
        this.runtime = runtime;
        this.scope = scope;
        this.bridge = bridge;
        this.dispatcher = dispatcher;
    }

    /** The runtime's selectors (their opcode is flag + nonce): 9 gives its log tag, 10 its context. */
    public static Object dispatch(Object[] args, int flag, int nonce, int checksum) {
        WebViewBridge bridge = (WebViewBridge) args[0];
        switch (flag + nonce) {
            case 9:
                return bridge.tag;
            case 10:
                return bridge.context;
            default:
                throw new IllegalArgumentException("no selector " + (flag + nonce));
        }
    }

    public final Request getScope() {
        return scope;
    }

    /** The configuration whose functions the scripts call. */
    public final AppConfig getRuntime() {
        return runtime;
    }

    /** The configuration's function of that name, or null. */
    public final FunctionDefinition findFunction(String name) {
        try {
            return runtime != null ? runtime.getFunctions().get(name) : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bridge to the network's SDK. */
    public final BridgeBase getBridge() {
        return bridge;
    }

    /** Where a call that no object answers goes. */
    public final MaioCallHandler getDispatcher() {
        return dispatcher;
    }

    /** Runs the script in the web view's page. */
    public static void inject(WebView webView, String script) {
        webView.evaluateJavascript(script, null);
    }

    /** The runtime's side of one view-tracking task, which a View*Task carries with it. */
    final class ViewAlphaHolder {
    }

    final class ViewBindHolder {
    }

    final class ViewClickHolder {
    }

    final class ViewFocusHolder {
    }

    final class ViewLayoutHolder {
    }

    final class ViewReflectHolder {
    }

    final class ViewScrollHolder {
    }

    final class ViewTouchHolder {
    }
}
