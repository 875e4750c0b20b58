/*
 * Builds the video requirements: the default asset list with the main image (id 1) replaced by a
 * required video asset (id 3). The assets are keyed by id and paired with the shared event
 * trackers.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

internal object VideoRequirementsProvider :
    () -> NativeAdOrtbRequestRequirements.Requirements {
    override fun invoke(): NativeAdOrtbRequestRequirements.Requirements {
        val eventTrackers = NativeAdRequirements.getEventTrackers()
        val assets = listOf<NativeAdOrtbRequestRequirements.Requirements.Asset>(
            createTitleAsset(),
            createDownloadsAsset(),
            createPhoneAsset(),
            createSmallImageAsset(),
            createVideoAsset(),
            createPriceAsset(),
            createSalePriceAsset(),
        ).associateBy {
            // Ids 4, 5, 8, 0, 3, 6 and 7 are distinct, so the map keeps all seven assets in list
            // order.
            it.id
        }

        return NativeAdOrtbRequestRequirements.Requirements(
            assets,
            eventTrackers
        )
    }
}
