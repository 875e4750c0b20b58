package com.eltenix.analytics.internal.validator

import com.eltenix.analytics.internal.domain.events.BoundedResources

/** A virtual currency payment that passed validation. */
internal class ValidatedPayment(
    val purchaseId: String,
    val purchaseType: String,
    val boundedResources: BoundedResources
)
