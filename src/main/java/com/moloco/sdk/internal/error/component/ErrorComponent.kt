/*
 * Builds the crash-detection object graph once and shares it. An HTTP client from
 * PersistentTransport feeds ErrorReportingApiImpl, which the crash handler uses together with a
 * single CrashFilterImpl, and CrashDetectorServiceImpl wraps that handler. Building the graph
 * installs nothing, so callers must call start() on crashDetectorService.
 */
package com.moloco.sdk.internal.error.component

import com.moloco.sdk.internal.error.api.ErrorReportingApiImpl
import com.moloco.sdk.internal.error.crash.CrashDetectorService
import com.moloco.sdk.internal.error.crash.CrashDetectorServiceImpl
import com.moloco.sdk.internal.error.crash.CrashHandlerServiceImpl
import com.moloco.sdk.internal.error.crash.filters.CrashFilterImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport

internal class ErrorComponent(
    val crashDetectorService: CrashDetectorService,
) {
    companion object {
        /**
         * Kotlin's default synchronized lazy builds a single instance, even when the first calls
         * arrive concurrently.
         */
        private val lazyInstance: ErrorComponent by lazy { createComponent() }

        fun getInstance(): ErrorComponent {
            return lazyInstance
        }

        private fun createComponent(): ErrorComponent {
            val httpClient = PersistentTransport.httpClient()
            val errorReportingApi = ErrorReportingApiImpl(httpClient)

            return ErrorComponent(
                CrashDetectorServiceImpl(
                    CrashHandlerServiceImpl(
                        listOf(CrashFilterImpl()),
                        errorReportingApi
                    )
                ),
            )
        }
    }
}
