package com.ironsource.adqualitysdk.sdk.reflect;

/** Records how far a connector got in loading. */
final class BdClosure3 extends Task {
    private final Reporter reporter;
    private final String name;
    private final ReportTypes.LoadStage stage;

    BdClosure3(Reporter reporter, String name, ReportTypes.LoadStage stage) {
        this.reporter = reporter;
        this.name = name;
        this.stage = stage;
    }

    @Override
    public void execute() {
        reporter.reportStage(name, stage);
    }
}
