/*
 * Turns a JSON string plus identifiers into request content.
 */
package com.eltenix.analytics.internal.backend.repository.contentBuilder

import com.eltenix.analytics.internal.backend.Identifiers

interface ContentBuilder {
  fun buildContent(json: String, ids: Identifiers): IRequestContent
}
