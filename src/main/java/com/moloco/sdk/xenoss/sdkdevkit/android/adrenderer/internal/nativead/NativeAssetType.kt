package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

/**
 * One asset of a native ad: its id in the request's requirements, and its own link, if any.
 */
interface NativeAssetType {
    /**
     * The key under which NativeAssets files the asset; one id may appear under several kinds.
     */
    val id: Int

    /** The asset's own link URL, or null when a tap on it has no action of its own. */
    fun action(): Any?
}
