/*
 * Copies the identifiers into a header map and adds an encoding marker. Each optional identifier
 * is added only when it is non-null. The map is then wrapped with the JSON and the compressor in a
 * RequestContent.
 */
package com.eltenix.analytics.internal.backend.repository.contentBuilder

import com.eltenix.analytics.internal.backend.Identifiers
import com.eltenix.analytics.internal.dataCompression.IDataCompressor

/**
 * [ContentBuilder] that adds the identifier headers common for all the requests
 */
internal class HeadersContentBuilder(private var compressor: IDataCompressor) : ContentBuilder {
  override fun buildContent(
    json: String,
    ids: Identifiers
  ): IRequestContent {
    // mutableMapOf keeps insertion order, so the headers iterate in the order they are assigned
    // below.
    val headers = mutableMapOf<String, String>()
    headers["DeviceId"] = ids.deviceId
    if (ids.previousDeviceId != null) {
      headers["PreviousDeviceId"] = ids.previousDeviceId!!
    }
    if (ids.userId != null) {
      headers["UserId"] = ids.userId!!
    }
    if (ids.previousUserId != null) {
      headers["PreviousUserId"] = ids.previousUserId!!
    }
    if (ids.eltenixId != null) {
      // Non-string identifiers are stored as their toString() text.
      headers["EltenixId"] = ids.eltenixId.toString()
    }
    if (ids.crossPlatformEltenixId != null) {
      headers["CrossPlatformEltenixId"] = ids.crossPlatformEltenixId.toString()
    }
    if (ids.eltenixIdTimestamp != null) {
      headers["EltenixIdTimestamp"] = ids.eltenixIdTimestamp.toString()
    }
    // Tells the receiver that the identifier headers in encodedHeaders() are base64-encoded.
    headers["X-Id-Encoding"] = "base64"
    // The compressor is not used here. It is passed on so that RequestContent can build the
    // compressed payload.
    return RequestContent(json, headers, compressor)
  }
}
