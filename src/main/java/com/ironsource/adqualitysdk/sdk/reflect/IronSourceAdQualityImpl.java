/*
 * Holds the one process-wide instance behind the public facade. initialize builds settings,
 * activity tracking, configuration, the event dispatcher, the manager and the reporters once.
 * setSegment, sendCustomMediationRevenue and setAdListener forward only when initialize has built
 * their target and do nothing before. The user id and consent go straight to SdkSettings at any
 * time. requestShutdown sets a flag that hides the manager from getTrackingManager and releases
 * it.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

/**
 * Behind the public facade: keeps the app's settings and, once initialised, the tracking manager
 * and the reporters of segments and revenues. A shutdown the server asks for ends the tracking.
 */
public final class IronSourceAdQualityImpl {
    /**
     * Built eagerly when the class loads, so getInstance needs no locking.
     */
    private static final IronSourceAdQualityImpl instance = new IronSourceAdQualityImpl();
    private AdQualityCacheManager trackingManager;
    private SegmentReporter segmentReporter;
    private RevenueReporter revenueReporter;
    /**
     * Volatile because isShutdownRequested reads it without the lock while requestShutdown writes
     * it under the lock.
     */
    private volatile boolean shutdownRequested;

    public static IronSourceAdQualityImpl getInstance() {
        return instance;
    }

    public synchronized void initialize(Activity activity, String appKey, ISAdQualityConfig config) {
        // A non-null manager marks an earlier call, so a second initialize, even with another key
        // or config, is ignored; the lock keeps two callers from both passing this check.
        if (trackingManager != null) {
            return;
        }
        // config must not be null, since getAdQualityInitListener is called on it further down.
        SdkSettings.getInstance().setConfig(config);
        ActivityTracker.getInstance().start(activity);
        // The application context lives as long as the process, so the long-lived objects built
        // below do not keep the activity alive.
        Context context = activity.getApplicationContext();
        SdkConfig.getInstance().initialize(context, new ContextInfo(context), true);
        // One dispatcher is shared by the event reporter and the manager, and that event reporter
        // is shared by the manager and the segment reporter.
        EventDispatcher connector = new EventDispatcher(context, new OfferController(context), appKey);
        EventReporter eventReporter = new EventReporter(connector);
        trackingManager = new AdQualityCacheManager(connector, eventReporter, appKey, new Reporter(),
                config.getAdQualityInitListener());
        segmentReporter = new SegmentReporter(eventReporter);
        revenueReporter = new RevenueReporter(trackingManager);
        // The manager reports the end of its initialisation to the init listener itself.
        trackingManager.initialize(context, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void changeUserId(String userId) {
        SdkSettings.getInstance().setUserId(userId);
    }

    public void setUserConsent(boolean consent) {
        SdkSettings.getInstance().setUserConsent(consent);
    }

    public synchronized void setSegment(ISAdQualitySegment segment) {
        if (segmentReporter != null) {
            segmentReporter.reportSegment(segment);
        }
    }

    /**
     * Only ReflectiveOperationException is caught and logged here; any runtime exception from the
     * reporter reaches the caller.
     */
    public synchronized void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if (revenueReporter != null) {
            try {
                revenueReporter.reportRevenue(revenue);
            } catch (ReflectiveOperationException e) {
                Logger.logErrorAlways(getClass().getSimpleName(), String.valueOf(e), e);
            }
        }
    }

    public synchronized void setAdListener(ISAdQualityAdListener listener) {
        if (trackingManager != null) {
            trackingManager.setAdListener(listener);
        }
    }

    /** The manager of the ad networks' connectors, or null before initialize. */
    public synchronized AdQualityCacheManager getTrackingManager() {
        // After requestShutdown this gives null although the field still holds the manager, so a
        // null result means either not yet initialised or shut down.
        return shutdownRequested ? null : trackingManager;
    }

    public boolean isShutdownRequested() {
        return shutdownRequested;
    }

    /**
     * The flag stays set for good. A shutdown before initialize still lets initialize build a
     * manager, but getTrackingManager keeps returning null.
     */
    public synchronized void requestShutdown() {
        shutdownRequested = true;
        if (trackingManager != null) {
            trackingManager.release();
        }
    }
}
