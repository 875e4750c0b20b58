/*
 * Singleton factory that delegates straight to ServiceProvider.provideSDKMetricSender and uses no
 * registry entries.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.request.metrics.SDKMetricsSender

internal object SDKMetricsSenderProvider : () -> SDKMetricsSender {
    override fun invoke(): SDKMetricsSender {
        return ServiceProvider.provideSDKMetricSender()
    }
}
