package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

/**
 * The script runtime of one ad network: the scope its scripts run in, the functions of the
 * configuration that matched the network's SDK, the bridge to that SDK, the dispatcher of the
 * native calls, the network's connector, the ad events and the Android context they run with.
 * An event runs the configuration's function of that name.
 */
public class WebViewBridge {
    private final Context context;
    private final String tag;
    private final AppConfig runtime;
    private final Request scope;
    private final BridgeBase bridge;
    private final MaioCallHandler dispatcher;
    private final MessageParams params;
    private final AdEventDispatcher events;
    /**
     * One object per runtime, shared by every function call of this network.
     */
    private final JSONObject json = new JSONObject();

    public WebViewBridge(Context context, String tag, AppConfig runtime, Request scope, BridgeBase bridge,
                         MaioCallHandler dispatcher, MessageParams params, AdEventDispatcher events) {
        this.params = params;
        this.events = events;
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
        // The opcode is the sum of flag and nonce, so only 9 and 10 are valid; any other sum
        // throws. args[0] must be a WebViewBridge, or the cast fails.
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
            // A null configuration gives null, the same as an unknown name, so its events are
            // dropped.
            return runtime != null ? runtime.getFunctions().get(name) : null;
        } catch (ReflectiveOperationException e) {
            // Wrapped in an unchecked exception so callers need not declare it; it propagates
            // through event dispatch.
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

    /** The network's connector. */
    public final MessageParams getParams() {
        return params;
    }

    /** The data the scripts keep in this runtime. */
    public final JSONObject getJson() {
        return json;
    }

    /** Posts an ad event. */
    public final void post(String event, JSONObject data) {
        events.postEvent(event, data);
    }

    /** Adds a callback of the ad events. */
    public final void post(AdEventCallback callback) {
        events.addCallback(callback);
    }

    /** Whether the activity is one the filter names (no filter: every activity). */
    static boolean access$32500(Activity activity, List<String> filter) {
        // A null or empty filter matches every activity. Otherwise the match is on the exact
        // runtime class name, so a subclass of a listed activity does not match.
        return filter == null || filter.isEmpty() || filter.contains(activity.getClass().getName());
    }

    /**
     * An event: runs the function of that name, if the configuration has one, with the values;
     * in place, or else posted to the main thread or the background thread.
     */
    static void access$42200(final WebViewBridge bridge, String event, boolean inPlace, boolean onMainThread,
                             final List values) {
        // With no matching function, the event returns here and nothing is run or posted.
        final FunctionDefinition function = bridge.findFunction(event);
        if (function == null) {
            return;
        }
        Task call = new Task() {
            @Override
            public void execute() {
                // The values list is passed by reference, so a posted task sees any changes made
                // to it before the task runs.
                function.execute(bridge.scope, bridge, values);
            }
        };
        // inPlace takes precedence, and onMainThread is then ignored. Otherwise the function runs
        // later on the chosen thread.
        if (inPlace) {
            call.run();
        } else if (onMainThread) {
            ThreadRunner.postToMainThread(call);
        } else {
            ThreadRunner.postToBackground(call);
        }
    }

    /** Runs a report on the main thread or the background thread. */
    static void access$39900(WebViewBridge bridge, ReportTask task, boolean onMainThread) {
        if (onMainThread) {
            ThreadRunner.postToMainThread(task);
        } else {
            ThreadRunner.postToBackground(task);
        }
    }

    /** Runs the script in the web view's page. */
    public static void inject(WebView webView, String script) {
        // With a null callback, the script's result is discarded. WebView requires this call on
        // the UI thread.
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
