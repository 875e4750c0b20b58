package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

/**
 * Two seconds after an ad unit's connection request: when the request gave a stored answer and no
 * connector of that name is there yet, loads the connector from the stored answer.
 */
final class LoadStoredConnectorTask extends Task {
    private final AdQualityCacheManager manager;
    private final Context context;
    private final String storedAnswer;
    private final BridgeBase bridge;
    private final String connectorToken;
    private final String name;
    private final AdapterSource adUnit;
    private final Task onSuccess;

    LoadStoredConnectorTask(AdQualityCacheManager manager, Context context, String storedAnswer, BridgeBase bridge,
               String connectorToken, String name, AdapterSource adUnit, Task onSuccess) {
        this.manager = manager;
        this.context = context;
        this.storedAnswer = storedAnswer;
        this.bridge = bridge;
        this.connectorToken = connectorToken;
        this.name = name;
        this.adUnit = adUnit;
        this.onSuccess = onSuccess;
    }

    @Override
    public void execute() {
        // With no stored answer there is nothing to load; if a connector of this name arrived
        // during the delay, it is not loaded twice.
        if (storedAnswer == null || AdQualityCacheManager.access$63300(manager, name)) {
            return;
        }
        MessageParams connector = AdQualityCacheManager.access$61200(manager, context, storedAnswer, bridge);
        // onSuccess is passed on here; when the early return above is taken, it is never run.
        AdQualityCacheManager.access$63200(manager, context, connectorToken, name, adUnit, connector, true, bridge,
                onSuccess);
    }
}
