/*
 * Builds the set without the main image: the default asset list minus id 1, keyed by id, with the
 * shared event trackers.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

internal object RequirementsWithoutImageProvider :
    () -> NativeAdOrtbRequestRequirements.Requirements {
    override fun invoke(): NativeAdOrtbRequestRequirements.Requirements {
        val eventTrackers = NativeAdRequirements.getEventTrackers()
        val assets = listOf<NativeAdOrtbRequestRequirements.Requirements.Asset>(
            createTitleAsset(),
            createDownloadsAsset(),
            createPhoneAsset(),
            createSmallImageAsset(),
            createPriceAsset(),
            createSalePriceAsset(),
        ).associateBy {
            // The six distinct ids 4, 5, 8, 0, 6 and 7 give a six-entry map in list order.
            it.id
        }

        return NativeAdOrtbRequestRequirements.Requirements(
            assets,
            eventTrackers
        )
    }
}
