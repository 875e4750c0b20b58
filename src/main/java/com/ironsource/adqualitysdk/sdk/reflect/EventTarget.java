/*
 * Adapts the ViewHandler callbacks, which take their view and activity as Object, into typed hooks
 * by casting the view to WebView and the activity to Activity. Each callback forwards to exactly
 * one hook, and the pairing does not follow the names: for example, onDetach calls onPageClosed
 * and onAttach calls onPageLoadStarted. Subclasses override only the hooks they need.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Casts the untyped {@link JsonValueAccessor} arguments and forwards them to
 * overridable hooks that do nothing by default.
 */
public class EventTarget implements ViewHandler {

    /**
     * A view or activity of another type makes the cast throw ClassCastException before any hook
     * runs, while a null passes through the cast unchanged.
     */
    @Override
    public void onDetach(JSONObject data, Object view, Object activity) {
        this.onPageClosed(data, (WebView) view, (Activity) activity);
    }

    /**
     * The extra argument is passed on uncast as Object, so any type is accepted here.
     */
    @Override
    public void onAttachExtra(JSONObject data, Object view, Object extra, Object activity) {
        this.onPageError(data, (WebView) view, extra, (Activity) activity);
    }

    @Override
    public void onDetachExtra(JSONObject data, Object view, Object extra, Object activity) {
        this.onPageLoadFailed(data, (WebView) view, extra, (Activity) activity);
    }

    @Override
    public void onRemoveExtra(JSONObject data, Object view, Object extra, Object activity) {
        this.onPageScrolled(data, (WebView) view, extra, (Activity) activity);
    }

    @Override
    public void onAttach(JSONObject data, Object view, Object activity) {
        this.onPageLoadStarted(data, (WebView) view, (Activity) activity);
    }

    @Override
    public void onRemove(JSONObject data, Object view, Object activity) {
        this.onPageResumed(data, (WebView) view, (Activity) activity);
    }

    @Override
    public void onUpdate(JSONObject data, Object view, Object activity) {
        this.onPageLoadFinished(data, (WebView) view, (Activity) activity);
    }

    /**
     * Routes to onPageReady, not to a hook whose name matches bind.
     */
    @Override
    public void onBind(JSONObject data, Object view, Object activity) { this.onPageReady(data, (WebView) view, (Activity) activity); }


    /**
     * Every hook has an empty body, so a callback with no override does nothing.
     */
    public void onPageLoadStarted(final JSONObject data, final WebView view, final Activity activity) {}
    public void onPageLoadFinished(final JSONObject data, final WebView view, final Activity activity) {}
    public void onPageLoadFailed(final JSONObject data, final WebView view, final Object extra, final Activity activity) {}
    public void onPageReady(final JSONObject data, final WebView view, final Activity activity) {}
    public void onPageResumed(final JSONObject data, final WebView view, final Activity activity) {}
    public void onPageScrolled(final JSONObject data, final WebView view, final Object extra, final Activity activity) {}
    public void onPageError(final JSONObject data, final WebView view, final Object extra, final Activity activity) {}
    public void onPageClosed(final JSONObject data, final WebView view, final Activity activity) {}
}
