package com.eltenix.analytics.internal.domain.events

import org.json.JSONObject

/** One analytics event: its code, the time it happened and its fields (null fields are left out). */
internal open class Event(val code: String, fields: Map<String, Any?>) {
    /**
     * A mutable copy in insertion order; store() adds sessionId and level to it later.
     */
    val fields = LinkedHashMap(fields)
    /**
     * The creation time in ms, not the send time.
     */
    val timestamp = System.currentTimeMillis()

    fun toJson(): JSONObject {
        val json = JSONObject().put("code", code).put("timestamp", timestamp)
        for ((name, value) in fields) {
            if (value != null) {
                json.put(name, JSONObject.wrap(value))
            }
        }
        return json
    }
}
