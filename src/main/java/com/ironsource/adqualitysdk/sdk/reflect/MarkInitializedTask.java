package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

/** The manager's initialisation in the background: marks the SDK initialised, then goes on. */
final class MarkInitializedTask extends Task {
    private final AdQualityCacheManager manager;
    private final Context context;
    private final Task onSuccess;

    MarkInitializedTask(AdQualityCacheManager manager, Context context, Task onSuccess) {
        this.manager = manager;
        this.context = context;
        this.onSuccess = onSuccess;
    }

    @Override
    public void execute() {
        AdQualityCacheManager.access$42200(manager);
        onSuccess.run();
    }
}
