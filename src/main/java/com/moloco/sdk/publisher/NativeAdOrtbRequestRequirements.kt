package com.moloco.sdk.publisher

/**
 * What a native ad asks bidders for, in the terms of an OpenRTB native request.
 */
object NativeAdOrtbRequestRequirements {

    /** The assets by id, and the event trackers that the ad takes. */
    data class Requirements(
        val assets: Map<Int, Asset>,
        val eventTrackers: List<EventTracker>,
    ) {
        sealed class Asset {
            /**
             * Assets are keyed by id in the map, so each asset's id should equal its key.
             */
            abstract val id: Int
            /**
             * A bid must carry every required asset. Optional ones may be left out.
             */
            abstract val required: Boolean

            /**
             * len is the title's maximum length in characters.
             */
            data class Title(override val id: Int, override val required: Boolean, val len: Int) : Asset()

            /** An image of the given OpenRTB image type (1 icon, 3 main, 501 app icon). */
            data class Image(override val id: Int, override val required: Boolean, val type: Int) : Asset()

            data class Video(override val id: Int, override val required: Boolean) : Asset()

            /** A data asset of the given OpenRTB data type, at most len characters. */
            data class Data(override val id: Int, override val required: Boolean, val type: Int, val len: Int) : Asset()
        }

        /** An OpenRTB event (1 impression) and the tracking methods taken for it (1 image pixel). */
        data class EventTracker(val event: Int, val methods: List<Int>)
    }
}
