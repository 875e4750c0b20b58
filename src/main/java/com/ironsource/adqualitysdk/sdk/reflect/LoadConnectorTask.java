package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

/**
 * Loads one connector in the background: a connector whose minimum SDK version this SDK meets goes
 * on to its check (BgClosure), another is removed; then the ad unit's loading goes on.
 */
final class LoadConnectorTask extends Task {
    private final AdQualityCacheManager manager;
    private final MessageParams connector;
    private final AdapterSource adUnit;
    private final String connectorName;
    private final boolean retried;
    private final Task finishCallback;
    private final String connectorToken;
    private final BridgeBase bridge;
    private final Context context;

    LoadConnectorTask(AdQualityCacheManager manager, MessageParams connector, AdapterSource adUnit, String connectorName,
               boolean retried, Task finishCallback, String connectorToken, BridgeBase bridge, Context context) {
        this.manager = manager;
        this.connector = connector;
        this.adUnit = adUnit;
        this.connectorName = connectorName;
        this.retried = retried;
        this.finishCallback = finishCallback;
        this.connectorToken = connectorToken;
        this.bridge = bridge;
        this.context = context;
    }

    @Override
    public void execute() {
        // A connector that fails the version check is removed and never reaches its check.
        if (AdQualityCacheManager.access$63500(connector)) {
            // The check runs on a background thread, and its outcome is not awaited here.
            ThreadRunner.runInBackground(new BgClosure(manager, connector, connectorName, connectorToken));
        } else {
            AdQualityCacheManager.access$63400(manager, connector, connectorToken);
        }
        // finishCallback runs on both paths without waiting for the check, so loading the next ad
        // unit does not depend on it.
        if (finishCallback != null) {
            finishCallback.run();
        }
    }
}
