package com.moloco.sdk.publisher

/**
 * The ad that a load or show event is about: the network that served it and its ad unit.
 */
data class MolocoAd(
    val networkName: String,
    val adUnitId: String,
)
