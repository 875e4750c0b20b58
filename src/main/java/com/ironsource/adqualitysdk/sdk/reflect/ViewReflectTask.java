/*
 * Deferred call created by ClickTrackerHooks.notifyDetachExtra and run through
 * ThreadRunner.runInBackground; execute passes the stored json, view, extra and activity, in that
 * order, to the handler's onDetachExtra.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

final class ViewReflectTask extends Task {
    private WebViewBridge.ViewReflectHolder holder;
    private JSONObject json;
    private ViewHandler handler;
    private Object target;
    /**
     * arg1 holds the extra and arg2 the activity, matching the order onDetachExtra expects.
     */
    private Object arg1;
    private Object arg2;

    ViewReflectTask(WebViewBridge.ViewReflectHolder holder, ViewHandler handler, JSONObject json, Object target, Object arg1, Object arg2) {
        this.holder = holder;
        this.handler = handler;
        this.json = json;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.AsyncTask2
    public final void execute() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.handler.onDetachExtra(this.json, this.target, this.arg1, this.arg2);
    }
}
