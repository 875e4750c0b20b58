/*
 * Stateless singleton that forwards every invoke to ServiceProvider.provideSDKDispatchers.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

internal object SDKDispatchersProvider : () -> ISDKDispatchers {

    override fun invoke(): ISDKDispatchers {
        return ServiceProvider.provideSDKDispatchers()
    }
}
