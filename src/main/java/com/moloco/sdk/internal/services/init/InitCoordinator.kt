package com.moloco.sdk.internal.services.init

/**
 * A service of the SDK, resolved from the SDK's container.
 */
class InitCoordinator internal constructor()
