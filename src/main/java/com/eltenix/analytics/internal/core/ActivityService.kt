package com.eltenix.analytics.internal.core

/** When the app last went to the background; a session ends after a long enough absence. */
internal class ActivityService {
    var lastBackgroundTime: Long? = null
        private set

    /**
     * startActivity measures the gap from this to now against the five-minute session timeout.
     */
    fun updateLastBackgroundTime() {
        lastBackgroundTime = System.currentTimeMillis()
    }
}
