package com.moloco.sdk.publisher

/**
 * The result of an initialization, with a description for the log.
 */
data class MolocoInitStatus(
    val initialization: Initialization,
    val description: String,
)
