/*
 * Decides for each crash whether to report it through ErrorReportingApi or only log a generic
 * message, based on the configured filters.
 */
package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.error.api.ErrorReportingApi
import com.moloco.sdk.internal.error.crash.filters.CrashFilter

internal class CrashHandlerServiceImpl(
    private val exceptionFilters: List<CrashFilter>,
    private val errorReporter: ErrorReportingApi,
) : CrashHandler {

    private val TAG = "CrashHandlerService"

    override fun handleCrash(crash: Throwable) {
        if (shouldReport(crash)) {
            errorReporter.reportException(crash)
        } else {
            MolocoLogger.error(TAG, "App Crashed")
        }
    }

    private fun shouldReport(crash: Throwable): Boolean {
        // A crash is reported if at least one filter matches, so an empty filter list never
        // reports.
        return exceptionFilters.any { it.matches(crash) }
    }
}
