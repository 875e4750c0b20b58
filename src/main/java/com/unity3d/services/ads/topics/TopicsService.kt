package com.unity3d.services.ads.topics

import android.content.Context
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.webview.bridge.IEventSender

/** The SDK's access to Android's topics API; its answers go to the web view through [eventSender]. */
class TopicsService(val context: Context, val sdkDispatchers: ISDKDispatchers, val eventSender: IEventSender)
