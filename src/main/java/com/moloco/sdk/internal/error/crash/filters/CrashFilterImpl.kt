package com.moloco.sdk.internal.error.crash.filters

/**
 * Matches a crash that passed through the SDK's own code: a frame of the throwable or of one of its
 * causes is in the SDK's package.
 */
internal class CrashFilterImpl : CrashFilter {
    /**
     * Follows the cause chain to its end. The trailing dot in SDK_PACKAGE keeps packages that
     * merely share the prefix from matching.
     */
    override fun matches(crash: Throwable): Boolean =
        generateSequence(crash) { it.cause }.any { throwable ->
            throwable.stackTrace.any { it.className.startsWith(SDK_PACKAGE) }
        }

    private companion object {
        const val SDK_PACKAGE = "com.moloco.sdk."
    }
}
