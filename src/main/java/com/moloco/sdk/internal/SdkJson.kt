package com.moloco.sdk.internal

import kotlinx.serialization.json.Json

/**
 * The JSON settings the SDK decodes server answers with: fields the SDK doesn't model are skipped.
 */
internal fun sdkJson(): Json = Json { ignoreUnknownKeys = true }
