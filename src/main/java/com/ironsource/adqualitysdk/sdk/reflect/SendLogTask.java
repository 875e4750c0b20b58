/*
 * Background task created by ReflectiveLogger.dispatch; it repeats the report of its message
 * through WebViewBridge.access$42200 on the owner's bridge, with both flags false and the stored
 * activity wrapped in a one-element list.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;

import java.util.Collections;

final class SendLogTask extends Task {
    private Activity activity;
    private ReflectiveLogger owner;
    private String message;

    SendLogTask(ReflectiveLogger owner, String message, Activity activity) {
        this.owner = owner;
        this.message = message;
        this.activity = activity;
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.AsyncTask2
    public final void execute() {
        WebViewBridge.access$42200(this.owner.bridge, this.message, false, false, Collections.singletonList(this.activity));
    }
}
