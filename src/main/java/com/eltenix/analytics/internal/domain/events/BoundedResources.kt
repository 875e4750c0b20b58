package com.eltenix.analytics.internal.domain.events

/** The amount of each currency that a purchase took, in the caller's order. */
internal data class BoundedResources(val resources: Map<String, Long>)
