package com.moloco.sdk.publisher

/**
 * The mediation that the SDK runs under, by name (e.g. "LevelPlay").
 */
data class MediationInfo(val name: String)
