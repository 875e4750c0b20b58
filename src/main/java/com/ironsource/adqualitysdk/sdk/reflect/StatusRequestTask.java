/*
 * Runs as a Task: execute gets the manager's app context, queries it with the manager's prefixed
 * "*" and hands the Integer answer to the listener; a failed query or cast goes to onReportError
 * and the listener is not called.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

/** Tells the manager's listener how many reports are queued. */
final class StatusRequestTask extends Task {
    private final AdRequestManager manager;
    private final AdRequestManager.StatusListener listener;

    StatusRequestTask(AdRequestManager manager, AdRequestManager.StatusListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void execute() {
        AppContext appContext = AdRequestManager.contextOf(manager);
        listener.onStatus((Integer) AppContext.query(new Object[]{appContext, AdRequestManager.applyPrefix(manager, "*")},
                0, 0, 0));
    }
}
