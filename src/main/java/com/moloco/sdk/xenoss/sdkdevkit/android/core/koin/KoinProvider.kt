package com.moloco.sdk.xenoss.sdkdevkit.android.core.koin

import org.koin.core.Koin

/**
 * Holds the SDK's own Koin container for the dev kit's classes, which resolve their services there.
 */
object KoinProvider {
    /**
     * Volatile, so a container set on one thread is seen by the others.
     */
    @Volatile
    private var koin: Koin? = null

    fun initialize(koin: Koin) {
        this.koin = koin
    }
}
