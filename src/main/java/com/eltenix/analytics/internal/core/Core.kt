package com.eltenix.analytics.internal.core

/** The analytics core's services that the analytics module uses. */
internal class Core {
    /**
     * One per AnalyticsHost, so background time is kept per host.
     */
    val activityService = ActivityService()
}
