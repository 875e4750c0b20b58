package com.ironsource.adqualitysdk.sdk.reflect;

/**
 * A unit of the SDK's work, posted to a Handler or run in place: run() calls execute() and hands a
 * failure to onReportError, so no task's exception reaches the thread that runs it.
 */
public abstract class Task implements Runnable {

    @Override
    public final void run() {
        // Throwable is caught, so Errors and checked and unchecked exceptions all end in
        // onReportError. An override of onReportError that itself throws is not caught here.
        try {
            execute();
        } catch (Throwable failure) {
            onReportError(failure);
        }
    }

    public abstract void execute() throws Exception;

    /** Reports the failure to the SDK's error log; a task overrides it to report its own way. */
    public void onReportError(Throwable failure) {
        // String.valueOf gives the failure's toString, which is its class name plus its message,
        // as the log text.
        ErrorReporter.logError(getClass().getName(), String.valueOf(failure), failure, false);
    }
}
