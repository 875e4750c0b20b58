package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

/**
 * A service of the dev kit, resolved from the SDK's container, that the ad renderers are handed.
 */
class CustomUserEventBuilderService internal constructor()
