package com.moloco.sdk.internal.services

/**
 * A service of the SDK, resolved from the SDK's container.
 */
class SdkServices internal constructor()
