package com.eltenix.analytics.internal.modues.analytics

/** Whether the install referrer has been sent to the backend. */
internal class RefererState {
    var isSent = false
        private set

    /**
     * The only way isSent changes; it starts false in each process.
     */
    fun setRefererSent(sent: Boolean) {
        isSent = sent
    }
}
