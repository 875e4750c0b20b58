/*
 * Holds the SDK's own Koin application, separate from any global container of the app. initialize
 * builds it once under a lock, and getKoin reads it afterwards. The module binds the SDK services
 * as singletons. It also binds factories for SdkComponent, built from an init response, and for
 * the two bid token services, picked by qualifier name.
 */
package com.moloco.sdk.koin.components

import android.content.Context
import com.moloco.sdk.Init
import com.moloco.sdk.internal.SdkComponent
import com.moloco.sdk.internal.services.AppLifecycleTrackerService
import com.moloco.sdk.internal.services.AudioService
import com.moloco.sdk.internal.services.PreferencesService
import com.moloco.sdk.internal.services.SdkServices
import com.moloco.sdk.internal.services.init.InitCoordinator
import com.moloco.sdk.internal.services.init.InitManager
import com.moloco.sdk.internal.services.usertracker.UserTracker
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AppInfoProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.CustomUserEventBuilderService
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ResourceProvider
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The SDK's own Koin container, apart from any container of the app: built once, on the first
 * initialize.
 */
internal object SdkKoinContext {
    /**
     * Null until the first initialize; written only under the lock.
     */
    private var application: KoinApplication? = null

    /**
     * Synchronized so that concurrent first calls build one application. Later calls are ignored,
     * even with another context.
     */
    @Synchronized
    fun initialize(context: Context) {
        if (application == null) {
            // The application context is kept rather than the given one, so no activity is held by
            // the singletons.
            application = koinApplication { modules(sdkModule(context.applicationContext)) }
        }
    }

    /**
     * Throws a NullPointerException when called before initialize.
     */
    fun getKoin(): Koin = application!!.koin

    private fun sdkModule(context: Context) = module {
        // Each single is created on its first get and shared for the life of the application.
        single { context }
        single { SdkServices() }
        single { PreferencesService() }
        single { AudioService() }
        single { UserTracker() }
        single { InitManager() }
        single { InitCoordinator() }
        single { AppInfoProvider() }
        single { ResourceProvider() }
        single { CustomUserEventBuilderService() }
        single { AppLifecycleTrackerService() }
        // A factory builds a new SdkComponent on each get, from the init response passed as a
        // parameter.
        factory { (initResponse: Init.SDKInitResponse) -> SdkComponent(initResponse) }
        // The names "disabled" and "default" tell the two BidTokenService bindings apart; the
        // caller picks one by name.
        factory<BidTokenService>(named("disabled")) { DisabledBidTokenService() }
        // Parameters are read in order: first the app key, then the mediation info.
        factory<BidTokenService>(named("default")) {
            // the third parameter, the server's bid token config, carries no setting the token uses
            (appKey: String, mediationInfo: MediationInfo) -> DefaultBidTokenService(appKey, mediationInfo)
        }
    }
}
