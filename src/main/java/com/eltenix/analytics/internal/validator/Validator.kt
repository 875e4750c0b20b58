package com.eltenix.analytics.internal.validator

import com.eltenix.analytics.internal.logger.Logger

/** Range checks, and the exclusions that the backend sends back (event code → excluded ids). */
internal object Validator {
    /** An empty id list excludes the whole code; otherwise only the listed ids. */
    @Volatile
    private var exclusions: Map<String, List<String>> = emptyMap()

    fun setExclusions(exclusions: Map<String, List<String>>) {
        this.exclusions = exclusions
    }

    /** A social-network post is excluded by its network. */
    fun isExcluded(code: String, id: Any?): Boolean {
        // A code that is not in the exclusions is never excluded.
        val ids = exclusions[code] ?: return false
        val key = if (id is Pair<*, *>) id.first else id
        // Example: {"sp": ["fb"]} excludes a post whose network's toString() is "fb".
        return ids.isEmpty() || key?.toString() in ids
    }

    fun inInterval(method: String, argument: String, value: Int, min: Int, max: Int): Boolean {
        // Both bounds are inclusive.
        if (value in min..max) {
            return true
        }
        Logger.error("In the $method method an error has occurred: $argument $value is out of [$min..$max]")
        return false
    }
}
