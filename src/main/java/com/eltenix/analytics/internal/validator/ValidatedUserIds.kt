package com.eltenix.analytics.internal.validator

/** The two ids of a user id replacement that passed validation. */
internal class ValidatedUserIds(
    val previousUserId: String,
    val userId: String
)
