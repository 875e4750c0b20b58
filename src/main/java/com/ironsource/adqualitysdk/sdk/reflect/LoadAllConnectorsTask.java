/*
 * Starts connector loading for every check name of DetectorRegistry by passing a list of them and
 * a completion Runnable to access$50200. When that Runnable runs, it calls access$39900 on the
 * same manager.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.content.Context;

import java.util.ArrayList;

/** Loads the connectors of every network the registry knows, one after another, then completes initialisation. */
final class LoadAllConnectorsTask extends Task {
    private final AdQualityCacheManager manager;
    private final Context context;

    LoadAllConnectorsTask(AdQualityCacheManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void execute() {
        // The names are copied into a new ArrayList, so any change made to this list leaves the
        // registry's own collection untouched.
        AdQualityCacheManager.access$50200(manager, context, new ArrayList<>(DetectorRegistry.getCheckNames()),
                new Runnable() {
                    @Override
                    public void run() {
                        AdQualityCacheManager.access$39900(manager);
                    }
                });
    }
}
