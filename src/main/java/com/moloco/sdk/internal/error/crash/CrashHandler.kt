/*
 * Receives each uncaught throwable that crash detection intercepts.
 */
package com.moloco.sdk.internal.error.crash

internal interface CrashHandler {
    fun handleCrash(crash: Throwable)
}
