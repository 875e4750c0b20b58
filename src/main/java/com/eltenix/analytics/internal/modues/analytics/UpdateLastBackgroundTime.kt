/*
 * Asks the host core's activity service to record the last background time.
 */
package com.eltenix.analytics.internal.modues.analytics

internal class UpdateLastBackgroundTime(
    private val owner: AnalyticsHost
) : () -> Unit {

    override fun invoke() {
        owner.core.activityService.updateLastBackgroundTime()
    }
}
