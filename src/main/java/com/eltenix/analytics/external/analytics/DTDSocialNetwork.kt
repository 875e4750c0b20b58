package com.eltenix.analytics.external.analytics

/** A social network, named by the game. */
class DTDSocialNetwork(val value: String) {
    /**
     * Events store value as it is; validation requires 1 to 64 non-blank characters.
     */
    override fun toString(): String = value
}
