/*
 * Outcome of a Play services lookup: found, or not found with a message and an optional cause.
 */
package com.eltenix.push.internal.platform.repository

internal sealed class PlayServicesResult {
    object PlayServicesFound : PlayServicesResult()
    data class PlayServicesNotFound(
        val message: String,
        val exception: Exception?
    ) : PlayServicesResult()
}
