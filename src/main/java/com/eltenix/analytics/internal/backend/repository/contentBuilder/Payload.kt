/*
 * Describes an encoded request body: its bytes, content type and any encoding error message.
 */
package com.eltenix.analytics.internal.backend.repository.contentBuilder

interface Payload {
  val contentType: String
  val error: String?
  val data: ByteArray
}
