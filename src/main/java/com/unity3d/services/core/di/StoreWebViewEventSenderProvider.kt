/*
 * Singleton factory that returns a new StoreWebViewEventSender on each invoke and takes no
 * dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.services.store.StoreWebViewEventSender

internal object StoreWebViewEventSenderProvider : () -> StoreWebViewEventSender{
    override fun invoke(): StoreWebViewEventSender {
        return StoreWebViewEventSender()
    }
}
