package com.moloco.sdk.publisher

import kotlinx.serialization.json.JsonPrimitive

/** An ad's load and show listener in the bidding SDK's tests: adds each call to calls. */
class RecordingAdListener(private val calls: MutableList<String>) : AdLoad.Listener, BannerAdShowListener {
    override fun onAdLoadSuccess(molocoAd: MolocoAd) { calls += "loaded" }
    /**
     * The error type is kept in the entry, so assertions can tell one kind of failed load from
     * another rather than see a bare failure.
     */
    override fun onAdLoadFailed(molocoAdError: MolocoAdError) { calls += "failed ${molocoAdError.errorType}" }
    override fun onAdShowSuccess(molocoAd: MolocoAd) { calls += "shown" }
    override fun onAdShowFailed(molocoAdError: MolocoAdError) { calls += "showFailed" }
    override fun onAdHidden(molocoAd: MolocoAd) { calls += "hidden" }
    override fun onAdClicked(molocoAd: MolocoAd) { calls += "clicked" }
}

/** A bid response whose one bid carries the ad markup. */
fun bidResponse(adm: String) = """{"seatbid":[{"bid":[{"adm":${JsonPrimitive(adm)}}]}]}"""
