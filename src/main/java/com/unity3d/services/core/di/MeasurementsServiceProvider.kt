/*
 * Builds a MeasurementsService from three sources: the application context read from
 * ClientProperties, the dispatchers from the registry, and the shared web-view event sender.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.properties.ClientProperties
import com.unity3d.services.core.webview.bridge.SharedInstances

internal class MeasurementsServiceProvider(private val registry: ServicesRegistry) :
    () -> MeasurementsService {
    override fun invoke(): MeasurementsService {
        // Only the dispatchers come from the registry; the other two values are read from static
        // state at the moment invoke runs.
        return MeasurementsService(
            ClientProperties.getApplicationContext(),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            SharedInstances.webViewEventSender,
        )
    }
}
