package com.eltenix.analytics.internal.queue

import java.util.concurrent.Executors

/** The single "incoming" thread on which every analytics call and timer task runs, in order. */
internal object QueueManager {
    private val incoming = Executors.newSingleThreadExecutor {
        Thread(it, "eltenix-incoming").apply { isDaemon = true }
    }

    /**
     * One daemon thread, so tasks run one at a time, in submission order.
     */
    fun runIncoming(task: () -> Unit) {
        incoming.execute(task)
    }
}
