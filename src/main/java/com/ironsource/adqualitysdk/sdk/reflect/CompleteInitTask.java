package com.ironsource.adqualitysdk.sdk.reflect;

/** The end of the time the connectors have to load: initialisation succeeds or fails by what loaded. */
final class CompleteInitTask extends Task {
    private final AdQualityCacheManager manager;

    CompleteInitTask(AdQualityCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void execute() {
        // Whether initialisation succeeds is decided in the manager's step.
        AdQualityCacheManager.access$39900(manager);
    }
}
