/*
 * Gives the SDK its own Koin access point. Building an instance first sets up SdkKoinContext with
 * the context and hands that Koin to KoinProvider. getKoin then sends every lookup, including the
 * inject delegates, to SdkKoinContext instead of the global Koin. Each service property is
 * resolved lazily on its first read, so no definition is looked up while the object is being
 * built. The companion keeps one shared instance, which must be assigned before anyone reads it.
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
import com.moloco.sdk.xenoss.sdkdevkit.android.core.koin.KoinProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.AppInfoProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ResourceProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransportProvider
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Component class that holds all lazily resolved components used by the SDK.
 * It serves as a container for the various top-level services and managers used by the SDK.
 */
class SdkKoinComponent(
    context: Context
) : KoinComponent {

    /**
     * This runs before any delegated property is read, so every later lookup finds SdkKoinContext
     * already set up.
     */
    init {
        SdkKoinContext.initialize(context)
        KoinProvider.initialize(getKoin())
    }

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException;
         * isInitialized lets callers check first without catching it.
         */
        lateinit var component: SdkKoinComponent
        fun isInitialized() = this::component.isInitialized
    }

    val sdkServices: SdkServices by inject()

    val preferences: PreferencesService by inject()

    val audioService: AudioService by inject()

    val userTracker: UserTracker by inject()

    val initManager: InitManager by inject()

    val initCoordinator: InitCoordinator by inject()

    val appInfoProvider: AppInfoProvider by inject()

    val resourceProvider: ResourceProvider by inject()

    val appLifecycleTrackerService: AppLifecycleTrackerService by inject()

    // Not cached: resolved on every access.
    val persistentTransport: PersistentTransport
        get() = PersistentTransportProvider.getInstance()

    /**
     * Overriding this makes inject and get on this component resolve from the SDK's own container.
     */
    override fun getKoin(): Koin = SdkKoinContext.getKoin()

    fun createSdkComponent(initResponse: Init.SDKInitResponse): SdkComponent {
        // A local lazy delegate; returning it below forces resolution at once, with initResponse
        // passed as the only parameter.
        val sdkComponent: SdkComponent by inject {
            // passing the init response to the SDK component
            parametersOf(initResponse)
        }

        return sdkComponent
    }
}
