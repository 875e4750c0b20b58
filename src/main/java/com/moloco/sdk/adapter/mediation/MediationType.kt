package com.moloco.sdk.adapter.mediation

/**
 * How the ad request came: through a custom adapter, or the mediation's official one.
 */
enum class MediationType {
    /**
     * Sent by name as the request's "mediation" field, so renaming a constant changes the value on
     * the wire.
     */
    CUSTOM,
    LEVELPLAY_OFFICIAL,
}
