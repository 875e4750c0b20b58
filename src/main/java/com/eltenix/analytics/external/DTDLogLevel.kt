package com.eltenix.analytics.external

/** The level of a message that the SDK logs. */
enum class DTDLogLevel {
    /**
     * EventsRouter sends each level to the matching Android log priority.
     */
    Debug,
    Warning,
    Error
}
