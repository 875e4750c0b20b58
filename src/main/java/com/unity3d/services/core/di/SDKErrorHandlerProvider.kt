/*
 * Builds the coroutine exception handler by resolving dispatchers, AlternativeFlowReader,
 * SendDiagnosticEvent and SDKMetricsSender from the registry and passing them to ServiceProvider.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.request.metrics.SDKMetricsSender

import kotlinx.coroutines.CoroutineExceptionHandler

internal class SDKErrorHandlerProvider(private val registry: ServicesRegistry) :
    () -> CoroutineExceptionHandler {

    override fun invoke(): CoroutineExceptionHandler {
        // The fourth argument is named metricSender here, unlike sdkMetricsSender elsewhere, and
        // it must match provideSDKErrorHandler's parameter name.
        return ServiceProvider.provideSDKErrorHandler(
            sdkDispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            alternativeFlowReader = registry.resolveService(ServiceKey("", AlternativeFlowReader::class)),
            sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            metricSender = registry.resolveService(ServiceKey("", SDKMetricsSender::class))
        )
    }
}
