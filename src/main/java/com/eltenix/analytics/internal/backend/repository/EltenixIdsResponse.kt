/*
 * A backend response with three optional id numbers, all null by default, whose toString lists
 * only the ones present.
 */
package com.eltenix.analytics.internal.backend.repository

internal data class EltenixIdsResponse(
        val eltenixId: Long? = null,
        val crossPlatformEltenixId: Long? = null,
        val eltenixIdTimestamp: Long? = null
) : BackendResponse() {
    /**
     * Same format as UserDataResponse: only non-null ids are listed, one tab-indented line each.
     */
    override fun toString(): String {
        val buffer = StringBuffer()
        if (eltenixId != null) {
            buffer.append("\teltenixId: ").append(eltenixId).append("\n")
        }
        if (crossPlatformEltenixId != null) {
            buffer.append("\tcrossPlatformEltenixId: ").append(crossPlatformEltenixId).append("\n")
        }
        if (eltenixIdTimestamp != null) {
            buffer.append("\teltenixIdTimestamp: ").append(eltenixIdTimestamp).append("\n")
        }
        // If all three are null, nothing was appended, so the fixed text "Empty failed" is
        // returned instead of an empty string. For example, eltenixId = 5 alone gives a tab,
        // "eltenixId: 5" and a newline.
        return if (buffer.isNullOrEmpty()) {
            "Empty failed"
        } else {
            buffer.toString()
        }
    }
}
