package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

/**
 * What a VAST video reports: played to the end, skipped, or failed to play.
 */
sealed class VastAdEvent {
    object Complete : VastAdEvent()
    /**
     * Sent by the skip button once it has stopped playback.
     */
    object Skip : VastAdEvent()
    object Error : VastAdEvent()
}
