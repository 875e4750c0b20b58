/*
 * Contract for reporting SDK errors, either as message strings or as thrown exceptions.
 */
package com.moloco.sdk.internal.error.api

interface ErrorReportingApi {
    fun reportError(error: String)
    fun reportException(error: Throwable)
}
