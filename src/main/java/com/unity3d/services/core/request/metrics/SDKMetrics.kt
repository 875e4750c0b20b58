package com.unity3d.services.core.request.metrics

/** Holds the process's one metrics sender. */
object SDKMetrics {
    /**
     * Built once with the object, so every getInstance returns the same sender.
     */
    private val instance = object : SDKMetricsSender {}

    @JvmStatic
    fun getInstance(): SDKMetricsSender = instance
}
