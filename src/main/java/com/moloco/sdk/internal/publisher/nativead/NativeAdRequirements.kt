/*
 * Holds the asset builders used by the requirement providers, plus a registry that computes each
 * requirements set once, on first access. The providers read the event trackers back through this
 * registry, so the trackers are built during the first set's construction. Each builder gives its
 * asset a fixed id. The providers key assets by that id, so the ids must stay unique across
 * builders.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

internal object NativeAdRequirements {
    /**
     * lazy defaults to synchronized mode, so concurrent first calls still run each provider only
     * once and share the result.
     */
    private val requirementsWithVideo by lazy { VideoRequirementsProvider() }
    private val requirementsDefault by lazy { DefaultRequirementsProvider() }
    private val requirementsWithoutImage by lazy { RequirementsWithoutImageProvider() }
    /**
     * Read by all three providers while their own lazy values initialize. No cycle arises because
     * this provider reads no other property.
     */
    private val eventTrackers by lazy { EventTrackersProvider() }

    internal fun getEventTrackers() = eventTrackers
    internal fun getRequirementsWithVideo() = requirementsWithVideo
    internal fun getRequirementsDefault() = requirementsDefault
    internal fun getRequirementsWithoutImage() = requirementsWithoutImage
}

/**
 * Title asset with id 4 and length limit 70. It is required unless the caller passes false.
 */
internal fun createTitleAsset(required: Boolean = true) =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Title(
        id = 4,
        required = required,
        len = 70
    )

internal fun createIconAsset(required: Boolean = true) =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Image(
        id = 2,
        required = required,
        type = 501,
    )

/**
 * Video asset with id 3. It takes the main image's place in the video set.
 */
internal fun createVideoAsset(required: Boolean = true) =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Video(
        id = 3,
        required = required
    )

/**
 * Image with id 0 and type 1. It is present and required in all three shown sets.
 */
internal fun createSmallImageAsset(required: Boolean = true) =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Image(
        id = 0,
        required = required,
        type = 1
    )

internal fun createMainImageAsset(required: Boolean = true) =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Image(
        id = 1,
        required = required,
        type = 3
    )

/**
 * Data asset with id 6 and length 150. It is optional by default, unlike the title, images and
 * phone.
 */
internal fun createPriceAsset(required: Boolean = false) =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Data(
        id = 6,
        required = required,
        type = 2,
        len = 150
    )

/**
 * Optional data asset with id 7, type 3 and length 5.
 */
internal fun createSalePriceAsset(required: Boolean = false) =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Data(
        id = 7,
        required = required,
        type = 3,
        len = 5
    )

/**
 * Required by default. Each shown set includes it, so each asks for it as mandatory.
 */
internal fun createPhoneAsset(required: Boolean = true) =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Data(
        id = 8,
        required = required,
        type = 12,
        len = 100
    )

/**
 * Optional data asset with id 5, type 1 and length 25.
 */
internal fun createDownloadsAsset(required: Boolean = false) =
    NativeAdOrtbRequestRequirements.Requirements.Asset.Data(
        id = 5,
        required = required,
        type = 1,
        len = 25
    )
