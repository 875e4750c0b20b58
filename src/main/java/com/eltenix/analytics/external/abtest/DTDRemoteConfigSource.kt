package com.eltenix.analytics.external.abtest

/** Where a remote-config value came from; Empty means the key has no value, Backend the backend's answer. */
enum class DTDRemoteConfigSource {
    Empty,
    /**
     * EventsDispatcher tags every value from the backend's "config" object as Backend.
     */
    Backend
}
