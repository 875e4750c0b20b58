/*
 * Builds the default native-ad request requirements, made of a title asset, two image assets and
 * four data assets keyed by asset id, along with the shared event trackers.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

internal object DefaultRequirementsProvider :
    () -> NativeAdOrtbRequestRequirements.Requirements {
    override fun invoke(): NativeAdOrtbRequestRequirements.Requirements {
        val eventTrackers = NativeAdRequirements.getEventTrackers()
        val assets = listOf<NativeAdOrtbRequestRequirements.Requirements.Asset>(
            createTitleAsset(),
            createDownloadsAsset(),
            createPhoneAsset(),
            createSmallImageAsset(),
            createMainImageAsset(),
            createPriceAsset(),
            createSalePriceAsset(),
        ).associateBy {
            // associateBy keeps the list order. A repeated id would keep only the last asset, but
            // ids 4, 5, 8, 0, 1, 6 and 7 are distinct, so all seven entries survive.
            it.id
        }

        return NativeAdOrtbRequestRequirements.Requirements(
            assets,
            eventTrackers
        )
    }
}
