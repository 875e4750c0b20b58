package com.eltenix.analytics.internal.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Turns the app's activity starts and stops into foreground/background: the app is in the
 * foreground while at least one of its activities is started. It is registered from a running
 * activity (the SDK is initialized by the game), so it starts with that one counted.
 */
internal class ActivityLifecycleTracker(private val listener: ILifecycle) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Starts at 1 for the activity that registers this; from 0, its stop would give -1 and no
     * background.
     */
    private var startedActivities = 1

    override fun onActivityStarted(activity: Activity) {
        // Only the step from 0 to 1 reports foreground, so moving between activities, where the
        // next starts before the last stops, reports nothing.
        if (startedActivities++ == 0) {
            listener.onEnterForeground()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0) {
            listener.onEnterBackground()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
