/*
 * Builds a TopicsService the same way MeasurementsService is built: the application context from
 * ClientProperties, the dispatchers from the registry, and the shared web-view event sender.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.properties.ClientProperties
import com.unity3d.services.core.webview.bridge.SharedInstances

internal class TopicsServiceProvider(private val registry: ServicesRegistry) : () -> TopicsService {
    override fun invoke(): TopicsService {
        // The context and the sender are static reads taken at each invoke; only the dispatchers
        // are resolved.
        return TopicsService(
            ClientProperties.getApplicationContext(),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            SharedInstances.webViewEventSender,
        )
    }
}
