package com.unity3d.services.core.di

import java.util.concurrent.ConcurrentHashMap

/**
 * Holds how each service is built, by [ServiceKey]. A single is built at its first resolution and
 * kept; a factory builds a new service at each resolution.
 */
class ServicesRegistry {
    private val services = ConcurrentHashMap<ServiceKey, () -> Any?>()

    fun <T> single(key: ServiceKey, instance: () -> T) {
        // lazy is synchronized by default, so a single's builder runs once even when two threads
        // resolve it first.
        val built = lazy(instance)
        services[key] = { built.value }
    }

    fun <T> factory(key: ServiceKey, instance: () -> T) {
        services[key] = instance
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> resolveService(key: ServiceKey): T {
        val instance = services[key]
            ?: throw IllegalStateException("No service registered under \"${key.named}\" for ${key.instanceClass.qualifiedName}")
        // The cast is unchecked; a T that does not match the stored service fails where the caller
        // uses it.
        return instance() as T
    }
}
