package com.eltenix.analytics.internal.storage

import com.eltenix.analytics.internal.domain.events.Event

/** The events waiting to be sent; tells its owner once there are enough of them to send. */
internal class EventStorage(private val threshold: Int, private val onEnoughEvents: () -> Unit) {
    private val events = ArrayList<Event>()

    fun addEvent(event: Event) {
        events.add(event)
        // Fires on each add while size ≥ threshold (the 100th, 101st, …), not once.
        if (events.size >= threshold) {
            onEnoughEvents()
        }
    }

    fun events(): List<Event> = events.toList()

    fun remove(sent: List<Event>) {
        // Removes only the sent instances; events added in the meantime stay.
        events.removeAll(sent.toSet())
    }

    fun clear() {
        events.clear()
    }
}
