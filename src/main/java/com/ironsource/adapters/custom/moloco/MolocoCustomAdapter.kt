/*
 * Starts the Moloco SDK for ironSource mediation and reports success or failure to the mediation
 * listener. init returns at once when a process-wide flag shows that an earlier start succeeded.
 * Otherwise it logs the configuration, builds init params from the appKey entry and waits for the
 * asynchronous Moloco.initialize callback. The banner and fullscreen wrappers also read
 * officialMode, DISPLAY_MANAGER and SDK_VERSION from the companion, so the OFFICIAL_ADAPTER system
 * property affects both initialization and every ad load.
 */
package com.ironsource.adapters.custom.moloco

import android.content.Context
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData
import com.moloco.sdk.adapter.ironsource.Version
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.Initialization
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.init.MolocoInitParams
import java.util.concurrent.atomic.AtomicBoolean

class MolocoCustomAdapter : BaseAdapter() {

    override fun init(
        adData: AdData, context: Context, listener: NetworkInitializationListener?
    ) {
        if (isMolocoSdkInitialized.get()) {
            listener?.onInitSuccess()
            return
        }

        MolocoLogger.adapter(logger.TAG, logger.isDebugBuild, "Initialization start, configuration:")
        for ((key, value) in adData.configuration) {
            MolocoLogger.adapter(logger.TAG, logger.isDebugBuild, "$key = $value")
        }

        // A missing appKey entry becomes the string "null" through Kotlin's nullable toString, not
        // a null value.
        val appKey = adData.configuration["appKey"].toString()
        val mediationInfo = if (officialMode) MediationInfo("LevelPlay") else null
        val params = MolocoInitParams(context, appKey, mediationInfo)

        Moloco.initialize(params) { status ->
            val statusDesc = status.description
            if (status.initialization == Initialization.SUCCESS) {
                // Only a successful status sets the flag, so after a failed attempt the next init
                // tries again.
                isMolocoSdkInitialized.set(true)
                listener?.onInitSuccess()
                MolocoLogger.adapter(logger.TAG, logger.isDebugBuild, "Initialization success. $statusDesc")
            } else {
                listener?.onInitFailed(1002, statusDesc)
                MolocoLogger.adapter(logger.TAG, logger.isDebugBuild, "Initialization failed. $statusDesc")
            }
        }
    }

    override fun getAdapterVersion(): String = "$networkSDKVersion.0"

    override fun getNetworkSDKVersion(): String = SDK_VERSION

    companion object {
        const val TAG = "IronsourceAdapter"
        private val isMolocoSdkInitialized = AtomicBoolean(false)

        internal val officialMode: Boolean
            get() = System.getProperty("OFFICIAL_ADAPTER", "false").toBoolean()

        // Official LevelPlay builds report their own display manager
        internal val DISPLAY_MANAGER: String = "MOLOCO_SDK_IRONSOURCE"
            get() = if (officialMode) "MOLOCO_SDK_LEVELPLAY_MEDIATION" else field

        internal val SDK_VERSION: String = Version.ironsourceSdkVersion
    }
}
