package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

/** After initialisation: logs the start, which also starts loading the connectors, then tells the caller. */
final class LogStartupTask extends Task {
    private final AdQualityCacheManager manager;
    private final Runnable onReady;
    private final Context context;

    LogStartupTask(AdQualityCacheManager manager, Runnable onReady, Context context) {
        this.manager = manager;
        this.onReady = onReady;
        this.context = context;
    }

    @Override
    public void execute() {
        // onReady runs only after this call returns; if it throws, onReady is never run.
        AdQualityCacheManager.access$60000(manager, context);
        onReady.run();
    }
}
