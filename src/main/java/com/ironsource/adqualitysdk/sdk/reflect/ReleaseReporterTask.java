package com.ironsource.adqualitysdk.sdk.reflect;

/** Releases the load report when the manager is released. */
final class ReleaseReporterTask extends Task {
    private final Reporter reporter;

    /**
     * reporter is not checked here, so a null one fails only when execute runs.
     */
    ReleaseReporterTask(Reporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void execute() {
        reporter.release();
    }
}
