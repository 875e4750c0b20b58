package com.moloco.sdk.adapter.ironsource

/**
 * The version of the SDK that this mediation's adapters report in their ad requests.
 */
object Version {
    /**
     * Every ad request made through these adapters reports this text, so changing it changes what
     * the server sees.
     */
    const val ironsourceSdkVersion: String = "2.1.1"
}
