package com.eltenix.analytics.internal.dataCompression

/** Compresses a request body at the given level. */
interface IDataCompressor {
    /**
     * The meaning and range of level are set by the implementation.
     */
    fun compressData(data: ByteArray, level: Int): ByteArray
}
