package com.eltenix.analytics.external.abtest

/** One remote-config value and where it came from. */
data class DTDRemoteConfigValue(
    val stringValue: String,
    val source: DTDRemoteConfigSource
)
