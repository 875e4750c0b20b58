/*
 * A read-only Map over remote config values, backed by a private map that internal code replaces
 * whole on every change. Public callers get only Map operations, and get never returns null, while
 * set and reset stay internal.
 */
package com.eltenix.analytics.external.abtest

class DTDRemoteConfigCollection : Map<String, DTDRemoteConfigValue> {

    /**
     * This is reassigned, not mutated, so keys, values or entries read earlier keep showing the
     * old contents.
     */
    private var configValues: Map<String, DTDRemoteConfigValue> = mapOf()

    override val size: Int
        get() = configValues.size

    override fun isEmpty(): Boolean {
        return configValues.isEmpty()
    }

    fun hasKey(key: String): Boolean {
        return configValues.containsKey(key)
    }

    override fun containsKey(key: String): Boolean {
        return configValues.containsKey(key)
    }

    override fun containsValue(value: DTDRemoteConfigValue): Boolean {
        return configValues.containsValue(value)
    }

    // Missing keys yield an empty value instead of null
    override fun get(key: String): DTDRemoteConfigValue {
        // Because of this fallback, use hasKey or containsKey to tell an absent key from a stored
        // value.
        return configValues[key] ?: DTDRemoteConfigValue("", DTDRemoteConfigSource.Empty)
    }

    override val keys: Set<String>
        get() = configValues.keys

    override val values: Collection<DTDRemoteConfigValue>
        get() = configValues.values

    override val entries: Set<Map.Entry<String, DTDRemoteConfigValue>>
        get() = configValues.entries

    // Replaces the read-only map with an updated copy
    internal fun set(key: String, value: DTDRemoteConfigValue) {
        // The whole map is copied on each call, and put overwrites any value already under the
        // key.
        configValues = configValues.toMutableMap().apply {
            put(key, value)
        }
    }

    internal fun reset() {
        configValues = mapOf()
    }
}
