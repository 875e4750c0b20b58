/*
 * Handles a session message by reporting it at once through access$42200 with flags true and
 * false. It then hands two ReportTasks to access$39900: one built with force false and passed
 * false, and one built with force true and passed true.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.List;

final class SessionListener implements CallContext {
    final WebViewBridge bridge;

    SessionListener(WebViewBridge bridge) {
        this.bridge = bridge;
    }

    @Override // com.ironsource.adqualitysdk.sdk.reflect.CallContext
    public final void onSession(String message, List<Object> values) {
        WebViewBridge.access$42200(this.bridge, message, true, false, values);
        WebViewBridge.access$39900(this.bridge, new ReportTask(this, message, false, values), false);
        WebViewBridge.access$39900(this.bridge, new ReportTask(this, message, true, values), true);
    }
}
