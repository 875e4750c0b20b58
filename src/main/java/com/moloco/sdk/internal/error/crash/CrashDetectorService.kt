/*
 * Entry point that begins crash detection when start() is called.
 */
package com.moloco.sdk.internal.error.crash

internal interface CrashDetectorService {
    fun start()
}
