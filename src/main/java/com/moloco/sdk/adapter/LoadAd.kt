package com.moloco.sdk.adapter

import android.app.Activity
import com.moloco.sdk.adapter.mediation.MediationType
import com.moloco.sdk.internal.services.init.postToSdkServer
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.IOException
import java.net.HttpURLConnection

/**
 * This main-thread scope is shared by every load and is never cancelled in this file, so a request
 * runs on after the call returns.
 */
private val adRequestScope = MainScope()

/**
 * Requests an ad for the ad unit from the SDK server (the setting [InitManager.SERVER_PROPERTY])
 * and loads this ad from the bid response it answers with. The server answers 204 when it has no
 * bid: the load then fails with no fill. The listener is called on the main thread.
 */
fun AdLoad.loadAd(
    activity: Activity,
    adFormatType: AdFormatType,
    adUnitId: String,
    userId: String?,
    extraSdkId: String,
    extraSdkVersion: String,
    adLoadListener: AdLoad.Listener,
    mediationType: MediationType = MediationType.CUSTOM,
    bidToken: String = "",
) {
    // A null userId is written as JSON null. bid_token stays empty unless the caller passes one,
    // as official mode does.
    val request = buildJsonObject {
        put("ad_unit_id", adUnitId)
        put("format", adFormatType.name)
        put("user_id", userId)
        put("display_manager", extraSdkId)
        put("display_manager_ver", extraSdkVersion)
        put("mediation", mediationType.name)
        put("bid_token", bidToken)
    }.toString()

    adRequestScope.launch {
        val bidResponse = try {
            // Only the blocking network call runs on the IO dispatcher. The rest of the coroutine,
            // and so every listener call, stays on the main thread.
            withContext(Dispatchers.IO) { requestAd(request) }
        } catch (e: IOException) {
            adLoadListener.onAdLoadFailed(
                MolocoAdError(adUnitId, MolocoAdError.ErrorType.AD_LOAD_FAILED, e.message ?: e.toString())
            )
            return@launch
        }
        if (bidResponse == null) {
            adLoadListener.onAdLoadFailed(
                MolocoAdError(adUnitId, MolocoAdError.ErrorType.AD_LOAD_NO_FILL, "No bid for $adUnitId")
            )
            return@launch
        }
        load(bidResponse, adLoadListener)
    }
}

/** The server's bid response, or null when it has no bid. */
private fun requestAd(body: String): String? {
    val (code, answer) = postToSdkServer("/ad", body)
    // 200 carries the bid response, 204 means no bid, and any other code fails the load.
    return when (code) {
        HttpURLConnection.HTTP_OK -> answer
        HttpURLConnection.HTTP_NO_CONTENT -> null
        else -> throw IOException("Ad request refused by the server ($code)")
    }
}
