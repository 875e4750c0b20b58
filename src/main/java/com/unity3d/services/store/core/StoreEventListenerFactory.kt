package com.unity3d.services.store.core

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.services.store.StoreWebViewEventSender

/** Makes the store's event listeners, which report through [storeWebViewEventSender]. */
class StoreEventListenerFactory(
    val alternativeFlowReader: AlternativeFlowReader,
    val storeWebViewEventSender: StoreWebViewEventSender,
)
