package com.eltenix.push.internal.platform

/**
 * Whether Google services were found; the exception is optional and may be null.
 */
internal sealed class GoogleData {
    /**
     * A single object, since finding the services carries no data.
     */
    object GoogleServicesIsFound : GoogleData()
    data class GoogleServicesNotFound(
        val message: String,
        val exception: Exception?
    ) : GoogleData()
}
