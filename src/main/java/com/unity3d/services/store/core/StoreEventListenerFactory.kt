package com.unity3d.services.store.core

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.services.store.StoreWebViewEventSender

/** The store's event listeners' factory, with their [storeWebViewEventSender]. */
class StoreEventListenerFactory(
    val alternativeFlowReader: AlternativeFlowReader,
    val storeWebViewEventSender: StoreWebViewEventSender,
)
