package com.unity3d.services.core.di

import com.unity3d.services.store.StoreWebViewEventSender

/**
 * Stateless factory; each invocation returns a new sender.
 */
internal object ServiceProviderInitializeClosure1x144 : () -> StoreWebViewEventSender{
    override fun invoke(): StoreWebViewEventSender {
        return StoreWebViewEventSender()
    }
}
