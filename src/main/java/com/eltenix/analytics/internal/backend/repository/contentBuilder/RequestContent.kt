/*
 * Holds the JSON body and header map and exposes the headers in two forms. plainHeaders returns
 * the map as is. encodedHeaders returns a copy with the four identifier keys base64-encoded.
 * payload compresses the JSON bytes through CompressedPayload.
 */
package com.eltenix.analytics.internal.backend.repository.contentBuilder

import android.util.Base64
import com.eltenix.analytics.internal.dataCompression.IDataCompressor
import com.eltenix.analytics.internal.logger.Logger
import java.io.UnsupportedEncodingException

/**
 * Request body with the headers common for all the requests.
 * Identifier headers are sent base64-encoded.
 */
internal class RequestContent(
  val json: String,
  var headers: MutableMap<String, String>,
  private val compressor: IDataCompressor
) : IRequestContent {

  private val base64HeaderKeys = listOf("DeviceId", "PreviousDeviceId", "UserId", "PreviousUserId")

  override fun plainHeaders(): Map<String, String> = headers

  override fun encodedHeaders(): Map<String, String> {
    val encodedHeaders = mutableMapOf<String, String>()
    for ((k, v) in headers) {
      if (k !in base64HeaderKeys) {
        encodedHeaders[k] = v
        continue
      }
      encodedHeaders[k] = try {
        // DEFAULT inserts line breaks into the output, so they are stripped to keep the value on
        // one header line. For example, "abc" becomes "YWJj".
        Base64.encodeToString(v.toByteArray(), Base64.DEFAULT).replace("\n", "")
      } catch (e: UnsupportedEncodingException) {
        Logger.error("", e);
        null
      } ?: run {
        Logger.error("Can't encode header to base64 string [$v]");
        v
      }
    }
    return encodedHeaders
  }

  /**
   * Each call builds a new CompressedPayload, so compression runs again every time.
   */
  override fun payload(): Payload = CompressedPayload(compressor, json.toByteArray(), "application/json")

  override fun jsonText(): String = json

  /**
   * Only the JSON text counts; headers do not make the content non-empty.
   */
  override fun isEmpty(): Boolean {
    return json.isEmpty()
  }
}
