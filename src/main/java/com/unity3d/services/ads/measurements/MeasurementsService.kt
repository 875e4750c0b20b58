package com.unity3d.services.ads.measurements

import android.content.Context
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.webview.bridge.IEventSender

/** The SDK's measurement service, with the web view's [eventSender]. */
class MeasurementsService(val context: Context, val sdkDispatchers: ISDKDispatchers, val eventSender: IEventSender)
