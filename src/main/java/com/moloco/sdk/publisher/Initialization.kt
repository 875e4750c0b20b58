package com.moloco.sdk.publisher

/**
 * How an initialization ended.
 */
enum class Initialization {
    SUCCESS,
    /**
     * On failure, the status description holds the exception's message.
     */
    FAILURE,
}
