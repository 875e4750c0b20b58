/*
 * Background task that passes its stored message and values to WebViewBridge.access$42200 on the
 * owner's bridge, with false as the third argument and the stored force flag as the fourth.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class ReportTask extends Task {
    private String message;
    private SessionListener owner;
    private boolean force;
    private List values;

    ReportTask(SessionListener owner, String message, boolean force, List values) {
        this.owner = owner;
        this.message = message;
        this.force = force;
        this.values = values;
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.AsyncRunnable
    public final void execute() {
        WebViewBridge.access$42200(this.owner.bridge, this.message, false, this.force, this.values);
    }
}
