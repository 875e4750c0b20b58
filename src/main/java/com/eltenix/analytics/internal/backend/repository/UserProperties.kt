/*
 * Holds one optional, mutable country string that is null by default.
 */
package com.eltenix.analytics.internal.backend.repository

internal data class UserProperties(var country: String? = null)
