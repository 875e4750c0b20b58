package com.eltenix.analytics.internal.modues.analytics

/** The current session; its id is the time it started (ms), null before the first one. */
internal class SessionInfo {
    /**
     * Set by startActivity; stored events copy it into their sessionId field.
     */
    var sessionId: Long? = null
}
