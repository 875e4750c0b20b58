/*
 * Deferred call created by ClickTrackerHooks.notifyBind and run through
 * ThreadRunner.runInBackground; execute passes the stored json, view and activity unchanged to the
 * handler's onBind, after the delegate has already seen the event.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class ViewFocusTask extends Task {
    private WebViewBridge.ViewFocusHolder holder;
    private JSONObject json;
    private ViewHandler handler;
    private Object target;
    /**
     * Holds the activity when the task comes from ClickTrackerHooks.
     */
    private Object arg;

    ViewFocusTask(WebViewBridge.ViewFocusHolder holder, ViewHandler handler, JSONObject json, Object target, Object arg) {
        this.holder = holder;
        this.handler = handler;
        this.json = json;
        this.target = target;
        this.arg = arg;
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.AsyncTask2
    public final void execute() {
        this.handler.onBind(this.json, this.target, this.arg);
    }
}
