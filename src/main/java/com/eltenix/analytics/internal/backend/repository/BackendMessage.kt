/*
 * Pairs a string payload with an Identifiers value, compared by value.
 */
package com.eltenix.analytics.internal.backend.repository

import com.eltenix.analytics.internal.backend.Identifiers

internal data class BackendMessage(
    val data: String,
    val id: Identifiers
)
