package com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport

/**
 * The HTTP client of the persistent transport, shared by the SDK's reporters.
 */
class HttpClient internal constructor()
