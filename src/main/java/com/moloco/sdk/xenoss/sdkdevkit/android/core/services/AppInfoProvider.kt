package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

/**
 * A service of the dev kit, resolved from the SDK's container.
 */
class AppInfoProvider internal constructor()
