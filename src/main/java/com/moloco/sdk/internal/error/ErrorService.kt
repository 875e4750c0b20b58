package com.moloco.sdk.internal.error

/**
 * SDK error service.
 */
interface ErrorService {
}
