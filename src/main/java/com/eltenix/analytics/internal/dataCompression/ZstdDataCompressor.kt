/*
 * Passes each body and level straight to the zstd library's one-shot compress call.
 */
package com.eltenix.analytics.internal.dataCompression

import com.github.luben.zstd.Zstd

/** zstd compression ("application/zstd"). */
internal class ZstdDataCompressor : IDataCompressor {
    override fun compressData(data: ByteArray, level: Int): ByteArray = Zstd.compress(data, level)
}
