package unnamed

import com.eltenix.analytics.internal.backend.Identifiers
import com.eltenix.analytics.internal.backend.repository.contentBuilder.a_2

/**
 * Turns a JSON body and the current identifiers into request content.
 */
interface ContentBuilder {
  fun buildContent(json: String, ids: Identifiers): a_2
}
