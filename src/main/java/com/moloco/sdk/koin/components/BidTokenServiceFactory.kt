/*
 * Picks which BidTokenService to return, taking both kinds from Koin by the qualifiers "disabled"
 * and "default". The checks run in a fixed order: init response, then bid token config, then
 * mediation info. The first check that fails logs a warning and returns the disabled service. Only
 * when all three pass are the app key, mediation info and config handed to the "default"
 * definition as Koin parameters.
 */
package com.moloco.sdk.koin.components

import com.moloco.sdk.Init
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.koin.components.BidTokenService
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.publisher.init.MolocoInitParams
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Creates an instance of BidTokenService.
 * Falls back to the disabled service when the SDK is not initialized, the bid token config
 * is absent or no mediation info was provided.
 */
fun SdkKoinComponent.createBidTokenService(
    initParams: MolocoInitParams?,
    sdkInitResponse: Init.SDKInitResponse?,
): BidTokenService {
    if (sdkInitResponse == null) {
        MolocoLogger.warn(message = "Creating disabled bidTokenService: SDK is not initialized")
        return createDisabledBidTokenService()
    }

    if (!sdkInitResponse.hasBidTokenConfig()) {
        MolocoLogger.warn(message = "Creating disabled bidTokenService: bid token config is absent or disabled by back-end.")
        return createDisabledBidTokenService()
    }

    // The return inside run leaves the whole function, not only the block, so a null initParams or
    // null mediationInfo ends here with the disabled service.
    val mediationInfo = initParams?.mediationInfo ?: run {
        MolocoLogger.warn(message = "Creating disabled bidTokenService: mediation info is absent.")
        return createDisabledBidTokenService()
    }

    MolocoLogger.info(message = "bid token service has been created.")
    // Getting here means initParams was non-null, since mediationInfo was read from it, so appKey
    // needs no null check.
    return createDefaultBidTokenService(
        appKey = initParams.appKey,
        mediationInfo = mediationInfo,
        bidTokenConfig = sdkInitResponse.bidTokenConfig
    )
}

internal fun SdkKoinComponent.createDisabledBidTokenService(): BidTokenService =
    get(named("disabled"))

internal fun SdkKoinComponent.createDefaultBidTokenService(
    appKey: String,
    mediationInfo: MediationInfo,
    bidTokenConfig: Init.SDKInitResponse.BidTokenConfig
): BidTokenService = get(named("default")) {
    // Koin parameters are positional, so the "default" definition receives them in exactly this
    // order: appKey, mediationInfo, bidTokenConfig.
    parametersOf(
        appKey,
        mediationInfo,
        bidTokenConfig
    )
}
