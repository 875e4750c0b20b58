package com.ironsource.adqualitysdk.sdk.reflect;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps how far each network's connector got in loading; initialisation succeeds when one of
 * them loaded.
 */
final class Reporter {
    /**
     * Holds a LoadStage or a FailureReason per name; the latest call wins.
     */
    private final Map<String, Object> states = new LinkedHashMap<>();

    /** An ad unit's connectors start loading. */
    synchronized void ping(String adUnitId) {
        // Ad unit ids share the map with connector names, so an equal key overwrites.
        states.put(adUnitId, ReportTypes.LoadStage.STARTED);
    }

    synchronized void reportStage(String name, ReportTypes.LoadStage stage) {
        states.put(name, stage);
    }

    synchronized void reportFailure(String name, ReportTypes.FailureReason reason) {
        states.put(name, reason);
    }

    /** Whether a connector loaded. */
    synchronized boolean isRemoteEnabled() {
        // Looks at values only; a failure stored later under that name removes its success.
        return states.containsValue(ReportTypes.LoadStage.SUCCESS) || states.containsValue(ReportTypes.LoadStage.COMPLETED);
    }

    synchronized void release() {
        states.clear();
    }
}
