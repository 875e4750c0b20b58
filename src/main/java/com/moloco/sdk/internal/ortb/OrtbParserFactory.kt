/*
 * One shared parser, created on first access with the Json from sdkJson().
 */
package com.moloco.sdk.internal.ortb

import com.moloco.sdk.internal.sdkJson

internal val ortbParser by lazy { OrtbParserImpl(sdkJson()) }
