/*
 * When run, stores the connector's failure reason under its name in the Reporter. This replaces
 * any stage kept there, so that name no longer counts toward isRemoteEnabled.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

/** Records that a connector failed to load. */
final class ReportFailureTask extends Task {
    private final Reporter reporter;
    private final String name;
    private final ReportTypes.FailureReason reason;

    ReportFailureTask(Reporter reporter, String name, ReportTypes.FailureReason reason) {
        this.reporter = reporter;
        this.name = name;
        this.reason = reason;
    }

    @Override
    public void execute() {
        reporter.reportFailure(name, reason);
    }
}
