/*
 * When executed, adds a ConfigListener to the SdkConfig's listener collection, then calls its
 * onReady right away if the config has already finished initializing.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

final class QueuedTaskRunner extends Task {
    private SdkConfig outer;
    private ConfigListener task;

    QueuedTaskRunner(SdkConfig sdkConfig, ConfigListener configTask) {
        this.outer = sdkConfig;
        this.task  = configTask;
    }

    @Override
    public final void execute() {
        SdkConfig.access$44900(outer).add(task);
        if (outer.isInitialized()) {
            task.onReady();
        }
    }
}
