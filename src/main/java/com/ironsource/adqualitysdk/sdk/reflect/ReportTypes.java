package com.ironsource.adqualitysdk.sdk.reflect;

/** What the SDK reports about loading a network's connector. */
final class ReportTypes {
    private ReportTypes() {
    }

    /**
     * Reporter counts only SUCCESS and COMPLETED as a loaded connector.
     */
    enum LoadStage {
        STARTED, SKIPPED, REMOVED, SUCCESS, COMPLETED
    }

    enum FailureReason {
        EXCEPTION, UNSUPPORTED, FAILED
    }
}
