package com.ironsource.adqualitysdk.sdk.reflect;

final class QueuedTaskRunner extends Task {
    private ConfigLoader.SdkConfigImpl outer;
    private ConfigListener task;

    QueuedTaskRunner(ConfigLoader.SdkConfigImpl sdkConfig, ConfigListener configTask) {
        this.outer = sdkConfig;
        this.task  = configTask;
    }

    @Override
    public final void execute() {
        ConfigLoader.SdkConfigImpl.access$44900(outer).add(task);
        if (outer.isInitialized()) {
            task.onReady();
        }
    }
}
