/*
 * Intercepts uncaught exceptions across the whole process by replacing the JVM default handler.
 * Each throwable goes to the CrashHandler first, then to whichever handler was installed before
 * start().
 */
package com.moloco.sdk.internal.error.crash

import java.lang.Thread.UncaughtExceptionHandler
import java.lang.Thread.getDefaultUncaughtExceptionHandler
import java.lang.Thread.setDefaultUncaughtExceptionHandler
import kotlin.system.exitProcess

internal class CrashDetectorServiceImpl(
    private val crashHandler: CrashHandler,
) : CrashDetectorService {

    var previousHandler: UncaughtExceptionHandler? = null

    override fun start() {
        // The earlier handler is captured before it is replaced, so it still runs after this one.
        previousHandler = getDefaultUncaughtExceptionHandler()
        setDefaultUncaughtExceptionHandler { thread, throwable -> uncaughtException(thread, throwable) }
    }

    private fun uncaughtException(thread: Thread, throwable: Throwable) {
        // This runs first, so reporting happens before the previous handler can end the process.
        crashHandler.handleCrash(throwable)

        // Hand over to the handler that was installed before; without one, terminate the process.
        val previous = previousHandler
        if (previous != null) {
            previous.uncaughtException(thread, throwable)
        } else {
            exitProcess(2)
        }
    }
}
