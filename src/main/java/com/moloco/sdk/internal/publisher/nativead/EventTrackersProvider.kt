/*
 * Supplies the event trackers for every requirements set: a one-element list with an EventTracker
 * built from the value 1 and the list [1]. NativeAdRequirements caches the result.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

internal object EventTrackersProvider :
    () -> List<NativeAdOrtbRequestRequirements.Requirements.EventTracker> {
    override fun invoke(): List<NativeAdOrtbRequestRequirements.Requirements.EventTracker> =
        listOf(
            NativeAdOrtbRequestRequirements.Requirements.EventTracker(
                1,
                listOf(1),
            )
        )
}
