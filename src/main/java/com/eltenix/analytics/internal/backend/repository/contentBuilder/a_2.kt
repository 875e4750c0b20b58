package com.eltenix.analytics.internal.backend.repository.contentBuilder

/** A request's content: a() plain headers, b() headers as sent, c() body, d() JSON. */
interface a_2 {
    fun a(): Map<String, String>
    fun b(): Map<String, String>
    fun c(): Payload
    fun d(): String
    fun isEmpty(): Boolean
}
