/*
 * Implements ErrorReportingApi by writing reported exceptions to the SDK log under a fixed tag.
 */
package com.moloco.sdk.internal.error.api

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.HttpClient

class ErrorReportingApiImpl internal constructor(
    val httpClient: HttpClient
) : ErrorReportingApi {

    private val tag = "ErrorReportingApi"

    override fun reportError(error: String) {
    }

    override fun reportException(error: Throwable) {
        // The entry is logged at error level with the throwable attached.
        MolocoLogger.error(tag, "SDK Crashed", error)
    }

}
