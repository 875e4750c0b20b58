/*
 * Predicate that selects which crashes get reported.
 */
package com.moloco.sdk.internal.error.crash.filters

internal interface CrashFilter {
    fun matches(crash: Throwable): Boolean
}
