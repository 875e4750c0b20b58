/*
 * Handles one step of loading networks in turn. access$48200 is called for one ad unit id and its
 * list. The Task passed with it calls access$50200 with the remaining entries and the same
 * onSuccess, the same call LoadAllConnectorsTask starts with.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

import java.util.List;

/** Loads one network's ad units, then goes on with the networks left. */
final class LoadNetworkAdUnitsTask extends Task {
    private final AdQualityCacheManager manager;
    private final String adUnitId;
    private final Context context;
    private final String connectorToken;
    private final List adUnitList;
    private final List entries;
    private final Runnable onSuccess;

    LoadNetworkAdUnitsTask(AdQualityCacheManager manager, String adUnitId, Context context, String connectorToken, List adUnitList,
                List entries, Runnable onSuccess) {
        this.manager = manager;
        this.adUnitId = adUnitId;
        this.context = context;
        this.connectorToken = connectorToken;
        this.adUnitList = adUnitList;
        this.entries = entries;
        this.onSuccess = onSuccess;
    }

    @Override
    public void execute() {
        // The next network is reached only through this continuation; if access$48200 never runs
        // it, the remaining entries are not loaded and onSuccess is not passed on.
        AdQualityCacheManager.access$48200(manager, context, connectorToken, adUnitId, adUnitList, new Task() {
            @Override
            public void execute() {
                AdQualityCacheManager.access$50200(manager, context, entries, onSuccess);
            }
        });
    }
}
