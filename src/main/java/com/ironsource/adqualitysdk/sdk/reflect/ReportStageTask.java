/*
 * When run, stores the connector's stage under its name in the Reporter. Only a SUCCESS or
 * COMPLETED stage makes isRemoteEnabled return true.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

/** Records how far a connector got in loading. */
final class ReportStageTask extends Task {
    private final Reporter reporter;
    private final String name;
    private final ReportTypes.LoadStage stage;

    ReportStageTask(Reporter reporter, String name, ReportTypes.LoadStage stage) {
        this.reporter = reporter;
        this.name = name;
        this.stage = stage;
    }

    @Override
    public void execute() {
        reporter.reportStage(name, stage);
    }
}
