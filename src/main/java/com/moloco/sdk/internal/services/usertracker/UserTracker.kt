package com.moloco.sdk.internal.services.usertracker

/**
 * A service of the SDK, resolved from the SDK's container.
 */
class UserTracker internal constructor()
