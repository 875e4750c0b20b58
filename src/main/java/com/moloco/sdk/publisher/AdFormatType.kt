package com.moloco.sdk.publisher

/**
 * The ad formats that the SDK loads.
 */
enum class AdFormatType {
    /**
     * toTitlecase derives the log name from the constant's name, so renaming a constant changes
     * the log text.
     */
    BANNER,
    INTERSTITIAL,
    REWARDED;

    /** The format's name for the log, e.g. "Banner". */
    fun toTitlecase(): String = name.lowercase().replaceFirstChar { it.uppercase() }
}
