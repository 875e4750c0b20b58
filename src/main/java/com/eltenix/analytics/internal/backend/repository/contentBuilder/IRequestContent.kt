package com.eltenix.analytics.internal.backend.repository.contentBuilder

/** A request's content: plainHeaders() plain headers, encodedHeaders() headers as sent, payload() body, jsonText() JSON. */
interface IRequestContent {
    fun plainHeaders(): Map<String, String>
    /**
     * EventsDispatcher sets these on the connection, then sets Content-Type from payload().
     */
    fun encodedHeaders(): Map<String, String>
    fun payload(): Payload
    fun jsonText(): String
    fun isEmpty(): Boolean
}
