package com.eltenix.analytics.internal.lifecycle

/** Told when the app comes to the foreground and when it goes to the background. */
internal interface ILifecycle {
    fun onEnterForeground()
    /**
     * Called when the last started activity stops.
     */
    fun onEnterBackground()
}
