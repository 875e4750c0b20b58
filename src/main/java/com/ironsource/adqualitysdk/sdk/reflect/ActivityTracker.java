/*
 * Keeps a single shared tracker that remembers the activity in front through a weak reference and
 * hands lifecycle callbacks to the app's Application. Until start is given an activity, register
 * only queues callbacks in pending. The first start takes that activity's Application, registers
 * the tracker and every queued callback with it, and empties the queue. After that,
 * onActivityResumed keeps the front activity current. All state is guarded by the instance's lock.
 */
package com.ironsource.adqualitysdk.sdk.reflect;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Follows the app's activities: knows the one in front, and hands the lifecycle to the callbacks
 * registered with it once it is started from an activity.
 */
final class ActivityTracker extends ActivityCallbacks {
    private static final ActivityTracker instance = new ActivityTracker();
    private Application application;
    private final List<ActivityCallbacks> pending = new ArrayList<>();
    /**
     * Weak, so a finished activity can still be collected; getCurrentActivity then returns null,
     * as it does before any start.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    static ActivityTracker getInstance() {
        return instance;
    }

    /** Starts following the app that activity belongs to. */
    synchronized void start(Activity activity) {
        current = new WeakReference<>(activity);
        // Only the first start registers anything; later calls just update current, so no callback
        // is registered twice.
        if (application == null) {
            application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(this);
            for (ActivityCallbacks callbacks : pending) {
                application.registerActivityLifecycleCallbacks(callbacks);
            }
            pending.clear();
        }
    }

    synchronized void register(ActivityCallbacks callbacks) {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(callbacks);
        } else {
            pending.add(callbacks);
        }
    }

    synchronized void unregister(ActivityCallbacks callbacks) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        // Also removing from pending covers a callback queued before start; removing one that is
        // absent changes nothing.
        pending.remove(callbacks);
    }

    synchronized Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
