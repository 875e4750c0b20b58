/*
 * Builds a StoreEventListenerFactory from the registry's AlternativeFlowReader and
 * StoreWebViewEventSender, constructing it directly rather than through ServiceProvider.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.StoreEventListenerFactory

internal class StoreEventListenerFactoryProvider(private val registry: ServicesRegistry) : () -> StoreEventListenerFactory{
    override fun invoke(): StoreEventListenerFactory {
        // The argument order follows the constructor: the flow reader first, then the event
        // sender.
        return StoreEventListenerFactory(
            registry.resolveService(ServiceKey("", AlternativeFlowReader::class)),
            registry.resolveService(ServiceKey("", StoreWebViewEventSender::class))
        )
    }
}
