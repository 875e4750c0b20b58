/*
 * Deferred call created by ClickTrackerHooks.notifyAttachExtra and run through
 * ThreadRunner.runInBackground; execute passes the stored json, view, extra and activity, in that
 * order, to the handler's onAttachExtra.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class ViewBindTask extends Task {
    private WebViewBridge.ViewBindHolder holder;
    private JSONObject json;
    private ViewHandler handler;
    private Object target;
    /**
     * arg1 holds the extra and arg2 the activity, matching the order onAttachExtra expects.
     */
    private Object arg1;
    private Object arg2;

    ViewBindTask(WebViewBridge.ViewBindHolder holder, ViewHandler handler, JSONObject json, Object target, Object arg1, Object arg2) {
        this.holder = holder;
        this.handler = handler;
        this.json = json;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.AsyncTask2
    public final void execute() {
        this.handler.onAttachExtra(this.json, this.target, this.arg1, this.arg2);
    }
}
