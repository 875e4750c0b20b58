package com.unity3d.services.ads.topics

import android.content.Context
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.webview.bridge.IEventSender

/** The SDK's topics service, with the web view's [eventSender]. */
class TopicsService(val context: Context, val sdkDispatchers: ISDKDispatchers, val eventSender: IEventSender)
