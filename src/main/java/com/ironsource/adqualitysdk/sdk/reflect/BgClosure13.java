package com.ironsource.adqualitysdk.sdk.reflect;

/** The end of the time the connectors have to load: initialisation succeeds or fails by what loaded. */
final class BgClosure13 extends Task {
    private final AdQualityCacheManager manager;

    BgClosure13(AdQualityCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void execute() {
        AdQualityCacheManager.access$39900(manager);
    }
}
