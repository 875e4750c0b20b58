/*
 * Checks that the crash detector, started through the ErrorComponent singleton, logs a crash whose
 * cause chain reaches SDK code, and that in both tests the throwable is handed on to the handler
 * that was the default before it started.
 */
package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.internal.error.component.ErrorComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CrashDetectionTest {
    /**
     * Saved when the instance is built, so restore can put the runner's handler back after each
     * test.
     */
    private val original = Thread.getDefaultUncaughtExceptionHandler()
    private val passedOn = mutableListOf<Throwable>()

    @Before
    fun start() {
        // The recording handler is installed before the detector starts; the detector then passes
        // crashes on to it, which passedOn captures.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn += e }
        ErrorComponent.getInstance().crashDetectorService.start()
    }

    @After
    fun restore() {
        Thread.setDefaultUncaughtExceptionHandler(original)
    }

    private fun crash(e: Throwable) =
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), e)

    /**
     * Replaces the stack with one frame of the given class, so only the class name decides which
     * code the crash appears to come from.
     */
    private fun thrownIn(className: String, cause: Throwable? = null) = RuntimeException("boom", cause).apply {
        stackTrace = arrayOf(StackTraceElement(className, "run", "F.kt", 1))
    }

    @Test
    fun crashThroughSdkCodeIsReportedThenPassedOn() {
        // The SDK frame sits only in the cause, so detection has to walk the cause chain; the log
        // entry still carries the outer throwable.
        val crash = thrownIn("com.example.game.Level", cause = thrownIn("com.moloco.sdk.internal.ortb.OrtbParserImpl"))

        crash(crash)

        assertTrue(ShadowLog.getLogsForTag("ErrorReportingApi").any { it.msg == "SDK Crashed" && it.throwable === crash })
        assertEquals(listOf(crash), passedOn)
    }

    @Test
    fun crashElsewhereIsOnlyPassedOn() {
        val crash = thrownIn("com.example.game.Level")

        crash(crash)

        assertTrue(ShadowLog.getLogsForTag("ErrorReportingApi").isEmpty())
        assertEquals(listOf(crash), passedOn)
    }
}
