/*
 * Deferred call created by ClickTrackerHooks.notifyUpdate and run through
 * ThreadRunner.runInBackground; execute passes the stored json, view and activity unchanged to the
 * handler's onUpdate, after the delegate has already seen the event.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import org.json.JSONObject;

final class ViewLayoutTask extends Task {
    private WebViewBridge.ViewLayoutHolder holder;
    private ViewHandler handler;
    private JSONObject json;
    private Object target;
    /**
     * Holds the activity when the task comes from ClickTrackerHooks.
     */
    private Object arg;

    ViewLayoutTask(WebViewBridge.ViewLayoutHolder holder, ViewHandler handler, JSONObject json, Object target, Object arg) {
        this.holder = holder;
        this.handler = handler;
        this.json = json;
        this.target = target;
        this.arg = arg;
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.AsyncTask2
    public final void execute() {
        this.handler.onUpdate(this.json, this.target, this.arg);
    }
}
