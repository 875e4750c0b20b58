/*
 * Compresses the given bytes at level 4 while being constructed and switches the content type to
 * application/zstd on success. If compression throws, error is set, data stays uncompressed and
 * the type stays application/json.
 */
package com.eltenix.analytics.internal.backend.repository.contentBuilder

import com.eltenix.analytics.internal.dataCompression.IDataCompressor

internal class CompressedPayload(
  private val compressor: IDataCompressor,
  override var data: ByteArray,
  override var contentType: String
) : Payload {
  override var error: String? = null

  init {
    if (error == null) {
      try {
        contentType = "application/json"
      } catch (e: Exception) {
        error = "Failed to encrypt JSON object"
        e.message
      }
    }
    // Runs only if the earlier step left error unset, so any earlier failure skips compression.
    if (error == null) {
      try {
        data = compressor.compressData(data, 4)
        contentType = "application/zstd"
      } catch (e: Exception) {
        error = "Failed to compress JSON object"
        e.message
      }
    }
  }
}
