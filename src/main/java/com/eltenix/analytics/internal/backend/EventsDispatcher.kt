/*
 * Turns events into one backend request and applies the backend's answer. Both public methods go
 * through send, which checks tracking, builds body and headers from the current identifiers, posts
 * them and feeds the answer to Validator and remoteConfig. Its Boolean tells sendBufferedEvents
 * whether the storage may drop the events.
 */
package com.eltenix.analytics.internal.backend

import com.eltenix.analytics.external.abtest.DTDRemoteConfigCollection
import com.eltenix.analytics.external.abtest.DTDRemoteConfigSource
import com.eltenix.analytics.external.abtest.DTDRemoteConfigValue
import com.eltenix.analytics.internal.domain.events.Event
import com.eltenix.analytics.internal.logger.Logger
import com.eltenix.analytics.internal.storage.EventStorage
import com.eltenix.analytics.internal.validator.Validator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import com.eltenix.analytics.internal.backend.repository.contentBuilder.ContentBuilder

/**
 * Sends events to the analytics backend at backendUrl, as one POST whose headers carry the
 * identifiers and whose body is the compressed JSON {"events": [...]}. The backend's answer may
 * carry the exclusions {"exclude": {code: [ids]}}, which replace the ones known so far, and the
 * config values {"config": {key: value}}, which replace the remote config's.
 */
internal class EventsDispatcher(
    private val backendUrl: String,
    private val contentBuilder: ContentBuilder,
    private val storage: EventStorage,
    private val identifiers: () -> Identifiers,
    private val trackingAvailable: () -> Boolean,
    private val remoteConfig: DTDRemoteConfigCollection
) {
    /** The events leave the storage only once the backend has taken them. */
    fun sendBufferedEvents() {
        // events() gives a copy, so events added during the send stay; remove drops only these
        // instances, matched by identity since Event does not override equals.
        val events = storage.events()
        if (events.isNotEmpty() && send(events)) {
            storage.remove(events)
        }
    }

    fun sendFlashEvent(event: Event) {
        send(listOf(event))
    }

    private fun send(events: List<Event>): Boolean {
        if (!trackingAvailable()) {
            return false
        }
        val json = JSONObject().put("events", JSONArray(events.map { it.toJson() })).toString()
        val content = contentBuilder.buildContent(json, identifiers())
        val payload = content.payload()
        // A payload with an error is logged and not posted; false leaves the buffer in place.
        if (payload.error != null) {
            Logger.error(payload.error!!)
            return false
        }
        try {
            val connection = URL(backendUrl).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            for ((name, value) in content.encodedHeaders()) {
                connection.setRequestProperty(name, value)
            }
            connection.setRequestProperty("Content-Type", payload.contentType)
            connection.outputStream.use { it.write(payload.data) }
            // Reading responseCode sends the request; any status outside 200..299 counts as
            // undelivered.
            if (connection.responseCode !in 200..299) {
                Logger.error("The analytics backend answered ${connection.responseCode}")
                return false
            }
            // A 2xx status means the events arrived, so an unreadable answer still returns true
            // and they leave the storage; only the exclusions and config are skipped.
            val answer = try {
                JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
            } catch (e: JSONException) {
                Logger.error("The analytics backend answer could not be read", e)
                Logger.debug("${events.size} events were sent")
                return true
            }
            // Runs on each readable answer: without an "exclude" object the empty map clears all
            // earlier exclusions.
            Validator.setExclusions(exclusions(answer.optJSONObject("exclude")))
            // Only a present "config" replaces the remote config: {"config":{"a":"1"}} resets it,
            // then sets a to "1" from Backend; without "config" it stays as it was.
            answer.optJSONObject("config")?.let { config ->
                remoteConfig.reset()
                for (key in config.keys()) {
                    remoteConfig.set(key, DTDRemoteConfigValue(config.getString(key), DTDRemoteConfigSource.Backend))
                }
            }
            Logger.debug("${events.size} events were sent")
            return true
        } catch (e: IOException) {
            Logger.error("The events could not be sent", e)
            return false
        }
    }

    private fun exclusions(exclude: JSONObject?): Map<String, List<String>> {
        val exclusions = HashMap<String, List<String>>()
        // A null exclude returns the empty map at once; otherwise {"sc":["fb"]} gives sc mapped to
        // [fb], with the ids in array order.
        for (code in exclude?.keys() ?: return exclusions) {
            val ids = exclude.getJSONArray(code)
            exclusions[code] = List(ids.length()) { ids.getString(it) }
        }
        return exclusions
    }
}
