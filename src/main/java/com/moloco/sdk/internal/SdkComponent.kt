package com.moloco.sdk.internal

import com.moloco.sdk.Init

/**
 * What the SDK holds once it is initialized: the server's answer to initialization.
 */
class SdkComponent internal constructor(
    val initResponse: Init.SDKInitResponse,
)
